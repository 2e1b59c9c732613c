/*
 * Serves the current platform locale list as a TextDecorationValue of LocaleKey entries, and
 * rebuilds it only when LocaleList.getDefault returns a different object than the cached one. Both
 * cache fields are read and written under lock. parseLocaleTag turns a language tag into a Locale
 * and passes a message to s0_2.c when the result is the undetermined locale.
 */
package locale

import android.os.LocaleList
import io.sentry.android.core.s0_2
import platform.LockObject
import java.util.Locale

class LocaleStore : LocaleProvider {

    /**
     * The last [LocaleList] used to generate [cachedList]
     */
    var lastLocaleList: LocaleList? = null

    /**
     * The last [TextDecorationValue] object returned by [getCurrent].
     */
    var cachedList: TextDecorationValue? = null

    val lock = LockObject()

    override val current: TextDecorationValue
        get() {
            val platformLocaleList = LocaleList.getDefault()
            return synchronized(lock) {
                var localeList = cachedList
                // The comparison is by reference, so an equal but distinct LocaleList still
                // triggers a rebuild.
                if (localeList == null || platformLocaleList !== lastLocaleList) {
                    localeList = TextDecorationValue(
                        List(platformLocaleList.size()) {
                            LocaleKey(platformLocaleList[it])
                        }
                    )
                    lastLocaleList = platformLocaleList
                    cachedList = localeList
                }

                localeList
            }
        }

    override fun parseLocaleTag(languageTag: String): Locale {
        // An ill-formed tag resolves to the undetermined locale ("und"); warn about it.
        val locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            s0_2.c(
                "Locale",
                "The language tag $languageTag " +
                    "is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is " +
                    "not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }
}
