/*
 * Static wrappers over Android framework calls, exposed to Java callers through @JvmStatic. Most
 * members return a framework property or call result unchanged. Three members turn app types into
 * a LocaleList: setHintLocales and setTextLocales2 map each TextDecorationValue element to its
 * locale, and setLocales casts the value from the holder's provider. No state is kept, so the
 * calls can be made in any order.
 */
package app.callbacks

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.res.Configuration
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.LocaleList
import android.os.UserManager
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.view.PointerIcon
import android.view.inputmethod.EditorInfo
import app.actions.ApiCompatHelper
import java.io.File
import java.util.Locale
import java.util.stream.IntStream
import locale.TextDecorationValue
import localization.LocaleHolder
import paint.TextLocaleSetter
import text.ValueSelector

object AndroidCompat {

    /**
     * codePoints and characters take the same input type but delegate to different helpers,
     * ValueSelector and ApiCompatHelper, so check both before treating them as interchangeable.
     */
    @JvmStatic
    fun codePoints(s: CharSequence): IntStream {
        return ValueSelector.codePointStream(s)
    }

    @JvmStatic
    fun characters(text: CharSequence): IntStream {
        return ApiCompatHelper.codePoints(text)
    }

    @JvmStatic
    fun deviceProtectedContext(context: Context): Context {
        return context.createDeviceProtectedStorageContext()
    }

    @JvmStatic
    fun localeList(vararg list: Locale): LocaleList {
        // The vararg arrives as an array and is spread back into LocaleList's own vararg
        // constructor, so the caller's order is kept.
        return LocaleList(*(list as Array<Locale>))
    }

    @JvmStatic
    fun fromHtml(str: String): Spanned {
        return Html.fromHtml(str, 63)
    }

    @JvmStatic
    fun dataDir(context: Context): File {
        return context.dataDir
    }

    @JvmStatic
    fun adjustedDefaultLanguageTag(): String? {
        // Only the first locale of the adjusted default list is used, turned into a language tag
        // such as "en-US". An empty list gives null instead of an index error.
        val adjustedDefault = LocaleList.getAdjustedDefault()
        return if (adjustedDefault.size() > 0) {
            adjustedDefault.get(0).toLanguageTag()
        } else null
    }

    @JvmStatic
    fun decimalFormatSymbols(locale: Locale): DecimalFormatSymbols {
        return DecimalFormatSymbols.getInstance(locale)
    }

    @JvmStatic
    fun locales(configuration: Configuration): LocaleList {
        return configuration.locales
    }

    @JvmStatic
    fun defaultPointerIcon(context: Context): PointerIcon {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT)
    }

    @JvmStatic
    fun triggeredAuthorities(parameters: JobParameters): Array<String>? {
        return parameters.triggeredContentAuthorities
    }

    @JvmStatic
    fun triggeredUris(parameters: JobParameters): Array<Uri>? {
        return parameters.triggeredContentUris
    }

    /**
     * isDeviceProtected and isInDeviceProtectedStorage read the same Context property, so they
     * always agree.
     */
    @JvmStatic
    fun isDeviceProtected(context: Context): Boolean {
        return context.isDeviceProtectedStorage
    }

    @JvmStatic
    fun isInDeviceProtectedStorage(context: Context): Boolean {
        return context.isDeviceProtectedStorage
    }

    @JvmStatic
    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }

    @JvmStatic
    fun isUserUnlocked2(context: Context): Boolean {
        val subsystem = context.getSystemService<UserManager>(UserManager::class.java)
        return subsystem.isUserUnlocked
    }

    @JvmStatic
    fun setHintLocales(inst: EditorInfo, c: TextDecorationValue) {
        // TextDecorationValue.EMPTY clears the hint locales with null. Any other value becomes a
        // LocaleList built from each element's locale, in element order.
        inst.hintLocales = if (c == TextDecorationValue.EMPTY) null else LocaleList(
            *c.map {
                it.locale
            }.toTypedArray<Locale>())
    }

    @JvmStatic
    fun setLocales(inst: Configuration, holder: LocaleHolder) {
        // The provider's result is cast to LocaleList, so a provider holding any other type throws
        // ClassCastException here.
        inst.locales = holder.provider.`get`() as LocaleList
    }

    @JvmStatic
    fun setTextLocales2(inst: TextLocaleSetter, c: TextDecorationValue) {
        // Unlike setHintLocales, there is no EMPTY check here: every value, EMPTY included, is
        // mapped element by element into a new LocaleList.
        inst.textLocales = LocaleList(
            *c.map {
                it.locale
            }.toTypedArray<Locale>()
        )
    }

    @JvmStatic
    fun toHtml(htmlString: SpannedString): String {
        return Html.toHtml(htmlString, 1)
    }
}
