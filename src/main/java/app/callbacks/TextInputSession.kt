/*
 * Connects a text field's session state to the platform input method. `startSession` builds an
 * AndroidApiCompat session and launches a job on the coroutine scope of `inputModifierNode`.
 * `cancelSession` launches a job with no session, and `disposeSession` cancels the stored job.
 * `updateInputState` and `updateTextValue` write into the session state's legacy node under its
 * lock, and `updateTextValue` also decides how the input method hears about the change. Keyboard
 * and session calls do nothing until `inputModifierNode` is set, and `detachModifier` clears it
 * again.
 */
package app.callbacks

import android.graphics.Rect
import android.view.View
import com.bumptech.glide.d_2
import diagnostics.Preconditions
import features.FeatureFlags
import geometry.BoundsRect
import app.lambdas.SwitchLambda
import keyboard.DefaultKeyboardController
import keyboard.KeyboardController
import keyboard.KeyboardLocals
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import node.CompositionLocalConsumers
import app.compose3.ParagraphBundle
import app.compose3.TextRangeDefaults
import textinput.AnnotatedStringEdit
import textinput.ImeOptions
import textinput.OffsetMapping
import textinput.TextInputService
import tasks.MappingLambda
import widgets.ImeEventHandler

class TextInputSession : TextInputService {
    /**
     * While this is null, `updateInputState`, `updateTextValue` and `setCursorRect` do nothing.
     */
    var sessionState: FormFieldValue? = null

    /** Job of the running input session. */
    var sessionJob: Job? = null

    /**
     * The modifier node whose keyboard controller and coroutine scope this session uses.
     */
    var inputModifierNode: ScreenshotsState? = null

    /**
     * Backing storage for `sessionChannel`, filled the first time the getter creates a flow.
     */
    var channel: MutableSharedFlow<Unit>? = null

    /**
     * Created lazily, and only while [FeatureFlags.isEnabled] is set.
     */
    val sessionChannel: MutableSharedFlow<Unit>?
        get() = channel ?: if (!FeatureFlags.isEnabled) null else MutableSharedFlow<Unit>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST
        ).also { channel = it }

    /**
     * Does nothing when no node is set or when the node provides no keyboard controller.
     */
    override fun showKeyboard() {
        val node = inputModifierNode ?: return
        val controller = CompositionLocalConsumers.currentValueOf(
            node,
            KeyboardLocals.softwareKeyboardController
        ) as KeyboardController?
        (controller as DefaultKeyboardController?)?.show()
    }

    /**
     * Mirrors `showKeyboard`, but hides the keyboard.
     */
    override fun hideKeyboard() {
        val node = inputModifierNode ?: return
        val controller = CompositionLocalConsumers.currentValueOf(
            node,
            KeyboardLocals.softwareKeyboardController
        ) as KeyboardController?
        (controller as DefaultKeyboardController?)?.hide()
    }

    /**
     * Cancels the running session job and clears the replay cache of [sessionChannel].
     */
    override fun disposeSession() {
        // The job is cancelled before the reference is cleared. Reading `sessionChannel` here can
        // itself create the flow when the feature flag is on and none exists yet.
        sessionJob?.cancel(null)
        sessionJob = null
        sessionChannel?.resetReplayCache()
    }

    /**
     * Starts a session job without a platform session.
     */
    override fun cancelSession() {
        launchSessionJob(session = null)
    }

    override fun updateInputState(
        inputTransformation: AnnotatedStringEdit,
        offsetMapping: OffsetMapping,
        textLayoutResult: ParagraphBundle,
        textFieldScrollOffset: MappingLambda,
        handleTokenRect: BoundsRect,
        innerTokenOffset: BoundsRect
    ) {
        // All five values are written under the node's lock so a reader sees a consistent set.
        // They are published at once only when monitoring is on or an immediate update was
        // requested.
        val state = sessionState ?: return
        val legacyNode = state.legacyNode
        synchronized(legacyNode.lock) {
            legacyNode.textFieldValue = inputTransformation
            legacyNode.offsetMapping = offsetMapping
            legacyNode.textLayoutResult = textLayoutResult
            legacyNode.innerBounds = handleTokenRect
            legacyNode.outerBounds = innerTokenOffset
            if (legacyNode.monitoring || legacyNode.immediateRequested) {
                legacyNode.publish()
            }
        }
    }

    override fun updateTextValue(currentImeValue: AnnotatedStringEdit?, nextImeValue: AnnotatedStringEdit) {
        sessionState?.run {
            // `rangesChanged` compares the stored value with the new one. It is true when either
            // the selection or the composition differs. For example, the same selection with a new
            // composition gives true.
            val sameSelection =
                TextRangeDefaults.rangesEqual(value.selection, nextImeValue.selection)
            val rangesChanged =
                !(sameSelection && value.composition == nextImeValue.composition)
            // The new value is stored first, then pushed to every handle reference that still
            // resolves; references whose `get()` returns null are skipped.
            value = nextImeValue

            handles.forEach {
                val refReference = it.get()
                refReference?.value = nextImeValue
            }

            // Invalidate any cached information before sending updates to the IME.
            synchronized(legacyNode.lock) {
                legacyNode.textFieldValue = null
                legacyNode.offsetMapping = null
                legacyNode.textLayoutResult = null
                legacyNode.innerBounds = null
                legacyNode.outerBounds = null
            }

            // When the input method already has `nextImeValue`, only a selection or composition
            // change against the stored value is reported. A missing composition is sent as -1 for
            // both ends.
            if (currentImeValue == nextImeValue) {
                if (rangesChanged) {
                    imeBridge.run {
                    getInputMethodManager().updateSelection(
                        (hostView as View),
                        TextRangeDefaults.startOf(nextImeValue.selection),
                        TextRangeDefaults.endOf(nextImeValue.selection),
                        nextImeValue.composition?.run { TextRangeDefaults.startOf(this.packed) } ?: -1,
                        nextImeValue.composition?.run { TextRangeDefaults.endOf(this.packed) } ?: -1
                    )}
                }
            } else if (currentImeValue != null && (currentImeValue.content.text != nextImeValue.content.text ||
                        (TextRangeDefaults.rangesEqual(currentImeValue.selection, nextImeValue.selection) &&
                                currentImeValue.composition != nextImeValue.composition))
            ) {
                // The text or the composition changed in a way the IME cannot follow,
                // so the input is restarted.
                imeBridge.run {
                getInputMethodManager().restartInput((hostView as View))}
            } else {
                // Reached when there is no previous IME value, or when the text is the same and
                // the selection moved. Each active handle gets the stored value, extracted text if
                // it asked for it, and the new selection.
                handles.forEach { ref ->
                    val handle = ref.get()
                    if (handle != null) {
                        val current = value
                        val bridge = imeBridge
                        if (handle.isActive) {
                            handle.value = current
                            if (handle.needsExtracted) {
                                // The handle's token is passed so the input method can match the
                                // extracted-text update to its request.
                                val tokenInt = handle.token
                                bridge.getInputMethodManager().updateExtractedText(
                                    (bridge.hostView as View), tokenInt,
                                    d_2.q(current)
                                )
                            }
                            bridge.getInputMethodManager().updateSelection(
                                (bridge.hostView as View),
                                TextRangeDefaults.startOf(current.selection),
                                TextRangeDefaults.endOf(current.selection),
                                current.composition?.run { TextRangeDefaults.startOf(this.packed) } ?: -1,
                                current.composition?.run { TextRangeDefaults.endOf(this.packed) } ?: -1
                            )
                        }
                    }
                }
            }
        }
    }

    override fun setCursorRect(rect: BoundsRect) {
        with(rect) {
            sessionState?.apply {
                // Each float edge is rounded to the nearest int. For example, left 10.4 gives 10
                // and right 20.5 gives 21.
                cursorRect = Rect(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())
                if (handles.isEmpty()) {
                    // Scrolling to the cursor happens only while no handles are present. The view
                    // receives a copy, not the stored `cursorRect` itself.
                    cursorRect?.let { view.requestRectangleOnScreen(Rect(it)) }
                }
            }
        }
    }

    override fun startSession(
        value: AnnotatedStringEdit,
        imeOptions: ImeOptions,
        onEditCommand: ImeEventHandler,
        onImeActionPerformed: SwitchLambda
    ) {
        // The session is given this service as well as the value, options and callbacks.
        val session = AndroidApiCompat(
            value,
            this,
            imeOptions,
            onEditCommand,
            onImeActionPerformed
        )
        launchSessionJob(session)
    }

    /**
     * Launches a new session job for [session] on the scope of the attached
     * [inputModifierNode]; the job is null while the node is not attached.
     */
    fun launchSessionJob(session: AndroidApiCompat?) {
        val currentNode = inputModifierNode ?: return
        // UNDISPATCHED start runs the coroutine right away on the calling thread until its first
        // suspension. When the node is not attached, `sessionJob` becomes null.
        val block = TaskCoroutine(
            session,
            this,
            currentNode,
            null,
            0
        )
        val newLocalJob =
            if (currentNode.isAttached) {
                currentNode.coroutineScope().launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SiteMonitoringCoroutine(1, currentNode, block, null)
                )
            } else null
        sessionJob = newLocalJob
    }

    /**
     * Clears [inputModifierNode], reporting when it is not [detachedModifier].
     *
     * @param detachedModifier The modifier node that we expect to be associated with this session.
     */
    fun detachModifier(detachedModifier: ScreenshotsState) {
        // Uses an identity check. On a mismatch a state problem is reported, but the node is still
        // cleared.
        if (inputModifierNode !== detachedModifier) {
            Preconditions.reportInvalidState(
                ("Expected textInputModifierNode to be $detachedModifier but was " +
                        "$inputModifierNode")
            )
        }
        inputModifierNode = null
    }
}
