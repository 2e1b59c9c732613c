/*
 * Top-level helpers that share little state: a tooltip wrapper for Compose, a typed `Bundle`
 * builder, a size/step argument check, an annotation proxy factory, themed drawable loading with
 * fallbacks, backtick-aware name rendering, folding of two rendered type strings, and
 * name-for-name enum conversions. The only shared state is `useNativeDrawable`, which
 * `getDrawableCompat` reads and clears. `getDrawableCompat` calls `getDrawableWithTheme`,
 * `joinNames` calls `renderName`, and `mergeFlexibleRendering` calls `isNullableVersionOf`.
 */
package qa

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.obleza.norsarix.core.DataState
import com.obleza.norsarix.core.DataStatus
import com.obleza.norsarix.core.PreventedReasonCategory
import app.reports2.DataState2
import app.reports2.DataStatus2
import app.promo.TooltipBoxContent
import app.timeentry.PreventedReason2
import java.io.Serializable
import java.lang.reflect.Proxy

// Cleared once the themed drawable loader turns out to be missing at runtime.
@Volatile
var useNativeDrawable = true

/**
 * Shows `tooltipMessage` below the anchor with 8dp spacing. The tooltip is not focusable and is
 * driven by the caller's `tooltipState`. The `Box` carries `modifier`, so the caller's layout
 * applies to the anchor and tooltip together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTooltip(
  tooltipMessage: String,
  tooltipState: TooltipState,
  modifier: Modifier,
  containerColor: Long,
  contentColor: Long,
  tooltipStyle: v3.k_2 = v3.k_2(5),
  content: @Composable () -> Unit,
) {
  val caretSize = DpSize(16.dp, 8.dp)
  Box(modifier = modifier) {
    TooltipBox(
      positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below, 8.dp),
      tooltip = { TooltipBoxContent(caretSize, contentColor, containerColor, tooltipMessage, tooltipStyle) },
      state = tooltipState,
      focusable = false,
      content = { content() }
    )
  }
}

fun statusText(success: Boolean) = if (success) "success" else "failed"

/**
 * Puts each pair into a `Bundle` pre-sized to the entry count, dispatching on the value's runtime
 * type. A repeated key keeps its last value. Boxed primitives and strings are matched before the
 * `Serializable` branch they would also satisfy. An unsupported type throws
 * `IllegalArgumentException`.
 */
fun toBundle(vararg entries: Pair<String, Any?>): Bundle {
  val bundle = Bundle(entries.size)
  for (entry in entries) {
    val key = entry.first
    val value = entry.second

    when (value) {
      // Stores the key with a null value, so the key is still present.
      null -> bundle.putString(key, null)
      is Boolean -> bundle.putBoolean(key, value)
      is Byte -> bundle.putByte(key, value)
      is Char -> bundle.putChar(key, value)
      is Double -> bundle.putDouble(key, value)
      is Float -> bundle.putFloat(key, value)
      is Int -> bundle.putInt(key, value)
      is Long -> bundle.putLong(key, value)
      is Short -> bundle.putShort(key, value)
      is Bundle -> bundle.putBundle(key, value)
      is CharSequence -> bundle.putCharSequence(key, value)
      is Parcelable -> bundle.putParcelable(key, value)
      is BooleanArray -> bundle.putBooleanArray(key, value)
      is ByteArray -> bundle.putByteArray(key, value)
      is CharArray -> bundle.putCharArray(key, value)
      is DoubleArray -> bundle.putDoubleArray(key, value)
      is FloatArray -> bundle.putFloatArray(key, value)
      is IntArray -> bundle.putIntArray(key, value)
      is LongArray -> bundle.putLongArray(key, value)
      is ShortArray -> bundle.putShortArray(key, value)
      is Array<*> -> {
        // The array's declared element type decides the branch, not its contents. `arrayOf("a")`
        // is `String[]` and goes to `putStringArray`. An `Array<Any>` holding strings has element
        // type `Object`, matches nothing and throws. `String` is checked before `CharSequence` so
        // string arrays keep their narrower form.
        val componentType = value.javaClass.componentType
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          Parcelable::class.java.isAssignableFrom(componentType) -> {
            bundle.putParcelableArray(key, value as Array<Parcelable>)
          }
          String::class.java.isAssignableFrom(componentType) -> {
            bundle.putStringArray(key, value as Array<String>)
          }
          CharSequence::class.java.isAssignableFrom(componentType) -> {
            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
          }
          // Any other array of serializable elements is stored whole as one serializable value.
          Serializable::class.java.isAssignableFrom(componentType) -> {
            bundle.putSerializable(key, value as Serializable)
          }
          else -> {
            throw IllegalArgumentException(
              "Illegal value array type " + componentType.canonicalName
                  + " for key \"" + key + "\""
            )
          }
        }
      }
      is Serializable -> bundle.putSerializable(key, value)
      is IBinder -> bundle.putBinder(key, value)
      is Size -> bundle.putSize(key, value)
      is SizeF -> bundle.putSizeF(key, value)
      else -> {
        throw IllegalArgumentException(
          "Illegal value type " + value.javaClass.canonicalName + " for key \"" + key + "\""
        )
      }
    }
  }

  return bundle
}

/**
 * The message depends on whether the two values are equal. `(0, 0)` gives "size 0 must be greater
 * than zero." and `(3, 0)` names both values.
 */
fun checkSizeAndStep(size: Int, step: Int) {
  require(size > 0 && step > 0) {
    if (size != step) {
      "Both size $size and step $step must be greater than zero."
    } else {
      "size $size must be greater than zero."
    }
  }
}

/**
 * Creates a proxy instance of [annotationClass] backed by [map]; its hash code and string form
 * are computed lazily.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> createAnnotationInstance(
  annotationClass: Class<T>,
  map: Map<*, *>,
  methods: List<*>,
): T {
  // Sums `(127 * key.hashCode()) xor value.hashCode()` over all entries, because `xor` binds
  // looser than `*`. One entry with key hash 1 and value hash 2 gives 127 xor 2 = 125. The value
  // is computed once, on first use.
  val lazyHashCode: Lazy<Int> = lazy {
    map.entries.sumOf { (key, value) -> 127 * key.hashCode() xor value.hashCode() }
  }
  // Yields, for example, `@pkg.Ann(a=1, b=x)`, or `@pkg.Ann()` for an empty map.
  val lazyString: Lazy<String> = lazy {
    buildString {
      append('@')
      append(annotationClass.canonicalName)
      map.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { (key, value) -> "$key=$value" }
    }
  }

  // The proxy implements only `annotationClass`, uses that class's loader, and hands the map, both
  // lazies and `methods` to `qo.d_2` as its invocation handler.
  return Proxy.newProxyInstance(
    annotationClass.classLoader,
    arrayOf(annotationClass),
    qo.d_2(annotationClass, map, lazyString, lazyHashCode, methods)
  ) as T
}

/**
 * Tries the themed loader while `useNativeDrawable` is set. A missing class clears the flag, so
 * later calls skip straight to the plain lookup. An `IllegalStateException` is rethrown when both
 * contexts share a package name and otherwise goes to `q4.a_2`. A missing resource falls through
 * as well.
 */
fun getDrawableCompat(
  context: Context,
  context2: Context,
  resId: Int,
  theme: Resources.Theme?,
): Drawable {
  try {
    if (useNativeDrawable) {
      return context2.getDrawableWithTheme(resId, theme)
    }
  } catch (e: NoClassDefFoundError) {
    useNativeDrawable = false
  } catch (e: IllegalStateException) {
    if (context.packageName == context2.packageName) {
      throw e
    }
    return q4.a_2.getDrawable(context2, resId)
  } catch (e: Resources.NotFoundException) {
    // Ignore and fall through to the plain resources lookup.
  }

  val resources = context2.resources
  // Without an explicit theme, `context2`'s own theme is used.
  return resources.getDrawable(resId, theme ?: context2.theme)
}

/**
 * With a theme, loads through a `q.d_2` wrapper of this context that has been given the theme and
 * its resources' configuration. With a null theme, loads through the receiver directly.
 */
fun Context.getDrawableWithTheme(resId: Int, theme: Resources.Theme?): Drawable {
  val context2: Context =
    if (theme != null) q.d_2(this).also {
      it.b = theme
      it.a(theme.resources.configuration)
    }
    else this

  return es.g_2.D(context2, resId)
}

/**
 * Keeps the arguments' order in a `LinkedHashMap`. A repeated key takes the later value but stays
 * at its first position.
 */
fun buildParams(vararg params: x5.d_2): x5.f_2 {
  return x5.f_2(
    linkedMapOf(
      *params.map { param ->
        param.a to param.b
      }.toTypedArray()
    )
  )
}

/**
 * Returns the name plain only when it is outside the `wp.t_2.a` set, non-empty, made of letters,
 * digits or `_`, and starts with a Java identifier start. Otherwise it is backticked: "foo1" stays
 * plain, "1foo" becomes "`1foo`", and "" becomes "``".
 */
fun up.e_2.renderName(): String {
  val s = b()
  // Keywords and names that aren't plain identifiers are wrapped in backticks.
  if (!wp.t_2.a.contains(s)) {
    if (s.all { it.isLetterOrDigit() || it == '_' }) {
      if (
        s.isNotEmpty() &&
        Character.isJavaIdentifierStart(s.codePointAt(0))
      ) {
        return b()
      }
    }
  }
  return "`" + b() + "`"
}

/**
 * A dot goes before every name except the first, since no rendered name is empty. For example,
 * ["a", "1b"] gives "a.`1b`", and an empty list gives "".
 */
fun List<up.e_2>.joinNames(): String {
  return buildString {
    this@joinNames.forEach { name ->
      if (isNotEmpty()) {
        append('.')
      }
      append(name.renderName())
    }
  }
}

/**
 * Strips each prefix, returning null if either is absent. Equal tails give `foldedPrefix` plus the
 * tail. When the upper tail is a nullable form of the lower one, `!` is appended: "AList<T>"/"A"
 * with "BList<T>?"/"B" and folded prefix "C" give "CList<T>!".
 */
fun mergeFlexibleRendering(
  lowerRendered: String,
  lowerPrefix: String,
  upperRendered: String,
  upperPrefix: String,
  foldedPrefix: String,
): String? {
  if (!lowerRendered.startsWith(lowerPrefix)) return null
  if (!upperRendered.startsWith(upperPrefix)) return null
  val lowerTail = lowerRendered.substring(lowerPrefix.length)
  val upperTail = upperRendered.substring(upperPrefix.length)
  val folded = "$foldedPrefix$lowerTail"
  return when {
    lowerTail == upperTail -> folded
    isNullableVersionOf(lowerTail, upperTail) -> "$folded!"
    else -> null
  }
}

/**
 * Accepts three forms. The upper string equals the lower after removing every `?`, so "A<B?>?"
 * matches "A<B>". The upper string is the lower plus a trailing `?`. Or it is the lower in
 * parentheses followed by `?`, so "(A) -> B" matches "((A) -> B)?".
 */
fun isNullableVersionOf(lower: String, upper: String): Boolean {
  return lower == upper.replace("?", "") ||
      upper.contains("?") && "$lower?" == upper ||
      "($lower)?" == upper
}

/**
 * Copies the flags and timestamps and maps `state` by name. `callback` is bound to this status's
 * `invalidate`, so invoking it invalidates the source.
 */
fun DataStatus.toSyncStatus() =
  DataStatus2(
    isInvalidated,
    isSyncing,
    hasSyncError(),
    hasInternalDataError(),
    when (state) {
      DataState.FULL -> DataState2.FULL
      DataState.MISSING -> DataState2.MISSING
      DataState.PARTIAL -> DataState2.PARTIAL
      DataState.STALE -> DataState2.STALE
      DataState.NONE -> DataState2.NONE
    },
    lastUpdated(),
    lastChanged(),
    callback = this::invalidate
  )

/**
 * Maps each reason to the category of the same name; the `when` lists every constant, so it needs
 * no `else`.
 */
fun PreventedReason2.toPreventedReasonCategory(): PreventedReasonCategory {
  return when (this) {
    PreventedReason2.UNKNOWN -> PreventedReasonCategory.UNKNOWN
    PreventedReason2.PAID -> PreventedReasonCategory.PAID
    PreventedReason2.INVOICED -> PreventedReasonCategory.INVOICED
    PreventedReason2.USER_INVOICED -> PreventedReasonCategory.USER_INVOICED
    PreventedReason2.TASK_SYNCED -> PreventedReasonCategory.TASK_SYNCED
    PreventedReason2.TIME_SYNCED -> PreventedReasonCategory.TIME_SYNCED
    PreventedReason2.WORK_BREAK -> PreventedReasonCategory.WORK_BREAK
    PreventedReason2.TIMESHEET -> PreventedReasonCategory.TIMESHEET
    PreventedReason2.TRACKING_DISABLED -> PreventedReasonCategory.TRACKING_DISABLED
    PreventedReason2.MODIFY_TIME_DISABLED -> PreventedReasonCategory.MODIFY_TIME_DISABLED
    PreventedReason2.VIEWER -> PreventedReasonCategory.VIEWER
    PreventedReason2.ARCHIVED -> PreventedReasonCategory.ARCHIVED
    PreventedReason2.NO_PERMISSION -> PreventedReasonCategory.NO_PERMISSION
  }
}
