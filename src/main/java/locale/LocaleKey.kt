/*
 * Wraps a Locale so that equality, hashing and toString all go by its language tag, so locales
 * with the same tag act as one key.
 */
package locale

import java.util.Locale

internal class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other !is LocaleKey) return false
        //fast return
        if (this === other) {
            return true
        }

        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }

}
