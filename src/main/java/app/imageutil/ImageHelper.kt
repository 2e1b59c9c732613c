/*
 * Collects unrelated static helpers in a companion object and declares five abstract text-setting
 * hooks that every concrete subclass must implement. Two composables load images through Glide,
 * and GlideThumbnail forwards to GlideImage with a different request size. Three scanners share
 * one private backslash-escape test and walk a cursor until a stop condition, returning whether
 * the scanned run is accepted. Other helpers pack two floats into a Long, merge collections into
 * insertion-ordered sets, overlay string-keyed HTTP parameters onto a config, copy builder fields
 * into result objects, and parse unsigned decimal strings with overflow checks.
 */
package app.imageutil

import android.content.Context
import android.text.InputFilter
import android.text.method.TransformationMethod
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import java.net.InetAddress
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

abstract class ImageHelper {
    public companion object {
        public const val DEFAULT_ZERO_A: Int = 0
        public const val DEFAULT_ZERO_B: Int = 0

        // Raw bits of the first float go to the high half, the second to the low half.
        @JvmStatic
        public fun packFloats(
            first: Float,
            second: Float,
        ): Long {
            val high = first.toRawBits().toLong()
            // Masking the low half with 0xffffffffL stops a negative second value's sign extension
            // from overwriting the high 32 bits; for example, packFloats(1f, -1f) gives
            // 0x3F800000BF800000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        @Composable
        public fun GlanceTheme(
            colors: d6.a_2,
            content: v1.c_2,
        ) {
            n1.b0_2.a(
                w5.f_2.e.a(colors),
                content,
            )
        }

        @JvmStatic
        @Composable
        public fun GlideImage(
            imageModel: om.n_2,
            modifier: a2.s_2 = a2.p_2.a,
            requestOptions: om.m,
            requestType: rm.q_2,
            requestBuilderTransform: om.n_2,
            previewPlaceholder: om.n_2,
            content: v1.c_2,
        ) {
            // A Glide instance from the composition local rm.r_2.c takes precedence, and one is
            // built from the application context only when that local yields null.
            val glide = rm.r_2.c.current ?: Glide.with(LocalContext.current.applicationContext)
            val requestTarget = rm.c_2(requestOptions)
            // remember is keyed on requestTarget and requestOptions, so rm.s_2 is rebuilt only
            // when either changes; its d property serves as the request manager for the rest of
            // the function.
            val requestManager =
                LocalContext.current.let { context ->
                    remember(requestTarget, requestOptions) {
                        rm.s_2(context.applicationContext, requestTarget, false)
                    }.d
                }
            // The callback is rebuilt whenever any of its seven keys changes, so a new model,
            // transform, placeholder or options object yields a fresh callback.
            val callback =
                remember(requestManager, glide, requestType, imageModel, requestBuilderTransform, previewPlaceholder, requestOptions) {
                    rm.p_2(requestManager, glide, requestType, imageModel, requestBuilderTransform, previewPlaceholder, requestOptions, null)
                }
            om.g_2.a(imageModel.a, callback, modifier, requestOptions, requestManager, content)
        }

        @JvmStatic
        @Composable
        public fun GlideThumbnail(
            requestSize: Long,
            imageModel: om.n_2,
            requestOptions: om.m,
            container: om.n_2,
        ) {
            // Copies requestOptions field by field, replacing only the sixth argument with
            // requestSize, fixes the type to DRAWABLE and passes a placeholder wrapping null;
            // modifier is omitted, so GlideImage's default a2.p_2.a applies.
            GlideImage(
                imageModel = imageModel,
                requestOptions = om.m(requestOptions.a, requestOptions.b, requestOptions.c, requestOptions.d, requestOptions.e, requestSize, requestOptions.g),
                requestType = rm.q_2.DRAWABLE,
                requestBuilderTransform = container,
                previewPlaceholder = om.n_2(null),
                content = v1.d_2.e(-877462407, cl.a0_2(requestOptions), currentComposer),
            )
        }

        /**
         * An empty collection returns ordered unchanged, even when it is null, and a null ordered
         * returns collection itself without copying.
         */
        @JvmStatic
        public fun mergeCollections(
            ordered: Collection<Any?>?,
            collection: Collection<Any?>,
        ): Collection<Any?>? =
            if (collection.isEmpty()) {
                ordered
            } else if (ordered == null) {
                collection
            } else if (ordered is LinkedHashSet) {
                // A LinkedHashSet is mutated in place and returned, so anyone else holding ordered
                // sees the additions.
                ordered.addAll(collection)
                ordered
            } else {
                // Any other collection is copied first; in both set cases duplicates collapse in
                // first-seen order, so [a, b] merged with [b, c] gives [a, b, c].
                val mergedValues = LinkedHashSet<Any?>(ordered)
                mergedValues.addAll(collection)
                mergedValues
            }

        @JvmStatic
        public fun createLoaderConfig(context: Context): x6.j0_2 {
            val navController = x6.j0_2(context)
            // Three objects are registered in order on navController.b.s, and the first receives
            // that same receiver as its constructor argument.
            navController.b.s.apply {
                a(y6.g_2(this))
                a(y6.i_2())
                a(y6.n_2())
            }
            return navController
        }

        @JvmStatic
        public fun applyHttpParams(
            params: lt.c_2,
            config: qs.b_2,
        ): qs.b_2 {
            // The cast throws ClassCastException when params is any other lt.c_2 implementation.
            val httpParams = params as lt.a_2
            // The c and d lookups receive the matching config field as an argument, while the b
            // lookups further down fall back to config through ?: when they return null.
            val socketTimeout = httpParams.d(config.D, "http.socket.timeout")
            val stalecheckEnabled = httpParams.c("http.connection.stalecheck", config.g)
            val connectionTimeout = httpParams.d(config.C, "http.connection.timeout")
            val expectContinueEnabled = httpParams.c("http.protocol.expect-continue", config.c)
            val authenticationHandlingEnabled = httpParams.c("http.protocol.handle-authentication", config.v)
            val circularRedirectsAllowed = httpParams.c("http.protocol.allow-circular-redirects", config.p)
            // The timeout is read as a Long and narrowed with toInt(), so a value outside the Int
            // range wraps.
            val connectionManagerTimeout =
                (httpParams.b("http.conn-manager.timeout") as Long?)
                    ?.toInt() ?: config.B
            val maxRedirects = httpParams.d(config.t, "http.protocol.max-redirects")
            val redirectHandlingEnabled = httpParams.c("http.protocol.handle-redirects", config.j)
            // This key has the opposite sense of config.o, so the default is negated on the way in
            // and the result on the way out; with config.o true the default passed is false, and a
            // false result becomes true again.
            val redirectsRelativeAllowed = !httpParams.c("http.protocol.reject-relative-redirect", !config.o)
            // These casts are checked only at runtime, so a non-null value of another type under
            // one of these keys throws ClassCastException.
            val proxy = (httpParams.b("http.route.default-proxy") as ns.g_2?) ?: config.d
            val localAddress = (httpParams.b("http.route.local-address") as InetAddress?) ?: config.f
            val targetPreference = (httpParams.b("http.auth.target-scheme-pref") as Collection<*>?) ?: config.z
            val proxyPreference = (httpParams.b("http.auth.proxy-scheme-pref") as Collection<*>?) ?: config.A
            val cookiePolicy = (httpParams.b("http.protocol.cookie-policy") as String?) ?: config.i
            // A new object is returned and config is not written to; its E field is carried over
            // as-is.
            return qs.b_2(
                expectContinueEnabled,
                proxy,
                localAddress,
                stalecheckEnabled,
                cookiePolicy,
                redirectHandlingEnabled,
                redirectsRelativeAllowed,
                circularRedirectsAllowed,
                maxRedirects,
                authenticationHandlingEnabled,
                targetPreference,
                proxyPreference,
                connectionManagerTimeout,
                connectionTimeout,
                socketTimeout,
                config.E,
            )
        }

        /**
         * Keeps the input order, drops nulls and drops elements that are reference-identical (!==)
         * to eq.o_2.b; a non-null element that is not an eq.p_2 makes the cast throw.
         */
        @JvmStatic
        public fun filterNonDefault(values: ArrayList<Any?>): uq.g_2 {
            val result = uq.g_2()
            for (value in values) {
                val param = value as eq.p_2?
                if (param != null) {
                    if (param !== eq.o_2.b) {
                        result.add(value)
                    }
                }
            }
            return result
        }

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        public fun buildConfig(block: (x6.n0_2) -> Unit): x6.m0_2 {
            // The block runs on a fresh n0_2 before anything is read, so every field copied below
            // reflects what the block set.
            val navOptions = x6.n0_2().apply(block)
            val popUpToBuilder = navOptions.a
            popUpToBuilder.a = navOptions.b
            popUpToBuilder.b = navOptions.c
            val popUpToRoute = navOptions.g
            // A non-null g takes priority over d: d is then ignored and c is derived from g's
            // class serializer.
            if (popUpToRoute != null) {
                val popUpToInclusive = navOptions.e
                val popUpToSaveState = navOptions.f
                popUpToBuilder.d = popUpToRoute
                // serializer() on a runtime class throws SerializationException when that class is
                // not serializable.
                popUpToBuilder.c = b7.t_2.b(popUpToRoute::class.serializer())
                popUpToBuilder.e = popUpToInclusive
                popUpToBuilder.f = popUpToSaveState
            } else {
                val popUpToId = navOptions.d
                val popUpToInclusive = navOptions.e
                val popUpToSaveState = navOptions.f
                popUpToBuilder.c = popUpToId
                popUpToBuilder.e = popUpToInclusive
                popUpToBuilder.f = popUpToSaveState
            }
            // When d is non-null the route path recomputes the third argument from the route's
            // serializer and stores the route on h of the result; otherwise the c value already on
            // the builder is used.
            val route = popUpToBuilder.d
            return if (route != null) {
                x6.m0_2(
                    popUpToBuilder.a,
                    popUpToBuilder.b,
                    b7.t_2.b(route::class.serializer()),
                    popUpToBuilder.e,
                    popUpToBuilder.f,
                    popUpToBuilder.g,
                    popUpToBuilder.h,
                ).apply {
                    this.h = route
                }
            } else {
                x6.m0_2(
                    popUpToBuilder.a,
                    popUpToBuilder.b,
                    popUpToBuilder.c,
                    popUpToBuilder.e,
                    popUpToBuilder.f,
                    popUpToBuilder.g,
                    popUpToBuilder.h,
                )
            }
        }

        // ASCII punctuation that may be escaped with a backslash.
        private fun isEscapable(target: kotlin.Char): Boolean = (target in '!'..'/') || (target in ':'..'@') || (target in '['..'`') || (target in '{'..'~')

        /**
         * With no remaining input this returns false at once; once scanning starts, running out of
         * input in the bare form still returns true.
         */
        @JvmStatic
        public fun isValidAttribute(cursor: xt.i_2): Boolean {
            if (!cursor.d()) return false
            // In the bracketed form the run must reach '>' before any newline or second '<';
            // reaching the end first returns false.
            if (cursor.h('<')) {
                while (cursor.d()) {
                    val ch = cursor.j()
                    when (ch) {
                        '\n', '<' -> return false
                        '>' -> {
                            cursor.g()
                            return true
                        }
                        '\\' -> {
                            // After a backslash, the next character is stepped over only when it
                            // is escapable, so an escaped '>' or '<' never ends the run.
                            cursor.g()
                            if (isEscapable(cursor.j())) {
                                cursor.g()
                            }
                        }
                        else -> cursor.g()
                    }
                }
                return false
            }
            // The bare form tracks parenthesis depth; for example, "a(b)c " returns true at the
            // space, and a 33rd unclosed '(' returns false.
            var parenthesesBalance = 0
            var nonEmpty = false
            while (cursor.d()) {
                val ch = cursor.j()

                // The space check comes before the when, so a space ends the run and is accepted
                // only after at least one character.
                if (ch == ' ') return nonEmpty

                when (ch) {
                    '\\' -> {
                        cursor.g()
                        if (isEscapable(cursor.j())) {
                            cursor.g()
                        }
                    }
                    '(' -> {
                        if (++parenthesesBalance > 32) return false
                        cursor.g()
                    }
                    ')' -> {
                        // An unmatched ')' ends the run with success whether or not anything came
                        // before it, and g is not called for it.
                        if (parenthesesBalance == 0) return true
                        parenthesesBalance--
                        cursor.g()
                    }
                    else -> {
                        // An ISO control character ends the run exactly as a space does.
                        if (Character.isISOControl(ch)) return nonEmpty
                        cursor.g()
                    }
                }
                // Any character handled by the when, including a lone backslash, marks the run
                // non-empty.
                nonEmpty = true
            }
            return true
        }

        @JvmStatic
        public fun isValidPath(cursor: xt.i_2): Boolean {
            // Returns false only on an unescaped '['. Stopping at ']' or running out of input both
            // return true, and g is not called for the ']'; for example, "a\[b]" returns true
            // because the escaped '[' is stepped over.
            while (cursor.d()) {
                val ch = cursor.j()
                if (ch == '[') return false
                if (ch == '\\') {
                    cursor.g()
                    if (isEscapable(cursor.j())) {
                        cursor.g()
                    }
                    continue
                }
                if (ch == ']') break
                cursor.g()
            }
            return true
        }

        @JvmStatic
        public fun skipUntil(
            cursor: xt.i_2,
            stopChar: kotlin.Char,
        ): Boolean {
            // Returns true when an unescaped stopChar is met, without calling g for it, or when
            // input runs out. It returns false only when stopChar is ')' and an unescaped '('
            // comes first; escaped characters never match stopChar.
            while (cursor.d()) {
                val ch = cursor.j()
                if (ch == '\\') {
                    cursor.g()
                    if (isEscapable(cursor.j())) {
                        cursor.g()
                    }
                    continue
                }
                if (ch == stopChar) return true
                if (stopChar == ')' && ch == '(') return false
                cursor.g()
            }
            return true
        }

        @JvmStatic
        public fun copyWithBody(h: tr.h0_2): tr.h0_2 {
            // The copy comes from h.i(), and only g is replaced, with a new ur.a_2 built from the
            // body's j() and i() results.
            val newBuilder = h.i()
            val body = h.o
            newBuilder.g = ur.a_2(body.j(), body.i())
            return newBuilder.a()
        }

        // Parses an unsigned 32-bit decimal number; null when invalid or out of range.
        @JvmStatic
        public fun String.parseIntOrNull(): qn.c0_2? {
            qi.c_2.h(10)

            var start: Int
            val length = this.length

            // An empty string yields null.
            if (length == 0) return null

            var result = 0

            val firstChar = this[0]
            // Any first character below '0' is treated as a sign; only '+' followed by more
            // characters passes, so "-5" and "+" both give null.
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') return null // a lone sign or a sign other than '+'
            } else {
                start = 0
            }

            var limitBeforeMul = 119304647
            while (start < length) {
                val digit = Character.digit(this[start].code, 10)
                if (digit < 0) return null
                val unsignedResult = result xor Int.MIN_VALUE
                // xor Int.MIN_VALUE flips the sign bit so that signed comparison orders values as
                // unsigned. The first time the running value exceeds the limit, the limit is
                // raised once to 4294967295 / 10 = 429496729, and any later breach returns null.
                if (unsignedResult > (limitBeforeMul xor Int.MIN_VALUE)) {
                    if (limitBeforeMul != 119304647) return null
                    // unsigned maximum divided by the radix
                    limitBeforeMul = ((-1L and 0xffffffffL) / (0xffffffffL and 10L)).toInt()
                    if (unsignedResult > (limitBeforeMul xor Int.MIN_VALUE)) return null // overflow
                }
                // Adding a digit can still wrap, and a wrapped sum compares below beforeAdding.
                // For example, "4294967295" gives 4294967290 + 5 with no wrap, while "4294967296"
                // wraps to 0 and returns null.
                val beforeAdding = result * 10
                result = digit + beforeAdding
                if ((result xor Int.MIN_VALUE) < (beforeAdding xor Int.MIN_VALUE)) return null // overflow
                start++
            }

            return qn.c0_2(result)
        }

        // Parses an unsigned 64-bit decimal number; null when invalid or out of range.
        @JvmStatic
        public fun String.parseLongOrNull(): qn.g0_2? {
            qi.c_2.h(10)

            var start: Int
            val length = this.length

            if (length == 0) return null

            val firstChar = this[0]
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null // a lone sign or a sign other than '+'
                start = 1
            } else {
                start = 0
            }

            val radix = 10L
            var result = 0L
            // The same scheme is used with 64-bit values, so the largest accepted input is
            // "18446744073709551615".
            var limitBeforeMul = 512409557603043100L
            while (start < length) {
                val digit = Character.digit(this[start].code, 10)
                if (digit < 0) return null
                val unsignedResult = result xor Long.MIN_VALUE
                if (unsignedResult > (limitBeforeMul xor Long.MIN_VALUE)) {
                    if (limitBeforeMul != 512409557603043100L) return null
                    // unsigned maximum divided by the radix
                    if (radix < 0L) {
                        limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                    } else {
                        // Computes unsigned (2^64 - 1) / 10 using signed arithmetic: quotient is
                        // 922337203685477580 shl 1 = 1844674407370955160, and the unsigned
                        // remainder 15 is at least 10, so one is added, giving
                        // 1844674407370955161.
                        val quotient = (Long.MAX_VALUE / radix) shl 1
                        limitBeforeMul = quotient + (if (((-1L - quotient * radix) xor Long.MIN_VALUE) >= (radix xor Long.MIN_VALUE)) 1 else 0)
                    }
                    if (unsignedResult > (limitBeforeMul xor Long.MIN_VALUE)) return null // overflow
                }
                val beforeAdding = result * radix
                // The digit is never negative here, since a negative digit already returned null,
                // so the mask leaves its value unchanged.
                result = (digit.toLong() and 0xffffffffL) + beforeAdding
                // A wrapped sum compares below beforeAdding, so "18446744073709551616" returns
                // null.
                if ((result xor Long.MIN_VALUE) < (beforeAdding xor Long.MIN_VALUE)) return null // overflow
                start++
            }

            return qn.g0_2(result)
        }
    }

    /**
     * These five members have no body, so every concrete subclass must implement all of them.
     */
    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun isSingleLine(): Boolean

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun applyTransformation(transformationMethod: TransformationMethod): TransformationMethod
}
