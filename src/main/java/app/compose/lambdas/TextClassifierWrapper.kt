/*
 * Caches one text classification per text and packed range and turns it into menu entries.
 * classifyTextCached and SuggestSelection write classificationState under mutex, while
 * populateMenu reads it without waiting; buildLocaleList supplies the locales that both requests
 * use.
 */
package app.compose.lambdas

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import app.ui.ActionLambda
import app.compose.ComposerUtils
import app.compose.MutableState2
import app.compose3.TextRangeDefaults
import app.mutex.MutexFactory
import app.screenshots.ScreenshotsState
import app.ui.ActionEntry
import app.ui.ActionMenu
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.withLock
import locale.LocaleParser
import locale.TextDecorationValue

@Suppress("NewApi")
class TextClassifierWrapper(
    private val coroutineContext: CoroutineContext,
    private val context: Context,
    private val localeProvider: ScreenshotsState,
    private val locales: TextDecorationValue?,
) : SelectionBehaviors {
    private var classifier: TextClassifier? = null

    internal val mutex = MutexFactory.create()
    internal val classificationState: MutableState2<TextRangeContinuation?> =
        ComposerUtils.createMutableState(null)

    /**
     * A single shared object handed to every ActionEntry this wrapper creates.
     */
    private val lock = Any()

    /**
     * The mutex is released while classifyText runs, so two calls for the same uncached range may
     * both classify, and the later write wins.
     */
    suspend fun classifyTextCached(text: CharSequence, offset: Long, classifier: TextClassifier) {
        mutex.withLock {
            if (classificationState.value?.offset == offset && text == classificationState.value?.text) {
                return
            }
        }
        val request =
            TextClassification.Request.Builder(
                text,
                TextRangeDefaults.start(offset),
                TextRangeDefaults.end(offset)
            )
                .setDefaultLocales(buildLocaleList())
                .build()
        val result = classifier.classifyText(request)
        // The result is stored even if another call replaced the cache in the meantime.
        mutex.withLock {
            classificationState.value = TextRangeContinuation(
                text = text,
                offset = offset,
                result = result,
            )
        }
    }

    fun populateMenu(
        menu: ActionMenu,
        text: String,
        offset: Long,
        fallback: ActionLambda,
    ) {
        // Only use a cached classification if the lock is free right now
        val classification = if (mutex.tryLock()) {
            val cached = classificationState.value
            val result = if (cached != null
                && cached.offset == offset
                && text == cached.text
            ) {
                cached.result
            } else null
            mutex.unlock()
            result
        } else null

        // A busy mutex, an empty cache or a cache for another text or range all lead to the
        // fallback items only.
        if (classification == null) {
            fallback.invoke(menu)
            return
        }
        val actions = classification.actions
        // With actions, entry 0 goes before the fallback items and entries 1 onward go after them;
        // for example, three actions give 0, fallback, 1, 2.
        if (!actions.isEmpty()) {
            menu.items.add(
                ActionEntry(
                    lock,
                    classification,
                    0,
                )
            )
        } else {
            // Without actions, an entry with index -1 is added only if the classification has an
            // icon or a label and also an intent or click listener.
            if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                && (classification.intent != null || classification.onClickListener != null)
            ) {
                menu.items.add(
                    ActionEntry(
                        lock,
                        classification,
                        -1,
                    )
                )
            }
        }

        fallback.invoke(menu)

        for (index in actions.indices) {
            if (index > 0) {
                menu.items.add(
                    ActionEntry(
                        lock,
                        classification,
                        index,
                    )
                )
            }
        }
    }

    fun buildLocaleList(): LocaleList {
        // Explicit locales, when given, replace the provider's primary locale entirely.
        locales?.let {
            val localeArray = locales.localeList.map { it.locale }.toTypedArray()
            return LocaleListHelper.create(
                *localeArray
            )
        }
        LocaleListHelper.ensureLoaded()
        return LocaleListHelper.create(LocaleParser.provider.current.primary().locale)
    }


}
