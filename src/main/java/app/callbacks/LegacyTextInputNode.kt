/*
 * Builds a CursorAnchorInfo for the tracker's view and sends it to the input method manager. It
 * covers the selection, the insertion marker, the boxes of the composing characters and, on newer
 * APIs, the editor bounds and visible lines. Callers first fill the mutable fields with the text
 * value, layout, offset mapping, clip rectangle and inner offset, then call updateCursorInfo.
 * Nothing is sent while any of those fields is null or the manager is not active for the view. The
 * builder, matrix values and Matrix are single instances reused by every call.
 */
package app.callbacks

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import app.compose3.ParagraphBundle
import app.compose3.TextRangeFactory
import geometry.Rect
import graphics.MatrixHelper
import graphics.setMatrixValues
import layout.LayoutCoordinates
import style.TextDirection
import text.AnnotatedStringEdit
import text.OffsetMapping

internal class LegacyTextInputNode(
    val adapter: LocalToScreenMapper,
    val inputNode: ClientReportTracker,
) {
    val lock = Any()

    /**
     * Reset at the start of each update, so nothing from an earlier call carries into the next
     * CursorAnchorInfo.
     */
    private val anchorInfoBuilder = CursorAnchorInfo.Builder()
    /**
     * matrixValues is rebuilt on each update and then copied into transformMatrix, which is the
     * matrix handed to the builder.
     */
    private val matrixValues = MatrixHelper.create()
    private val transformMatrix = Matrix()

    var isInputActive = false
    /**
     * Cleared only after a CursorAnchorInfo has actually been sent, so a skipped update leaves it
     * unchanged.
     */
    var needsUpdate = false
    var showInsertionMarker = false
    var showComposingText = false
    var includeEditorBounds = false
    var includeVisibleLines = false
    var textFieldValue: AnnotatedStringEdit? = null
    var textLayoutResult: ParagraphBundle? = null
    var offsetMapping: OffsetMapping? = null
    var clipRect: Rect? = null
    var innerOffset: Rect? = null

    /**
     * Fields are read once into locals, so the null checks and every later use see the same
     * objects throughout the call.
     */
    fun updateCursorInfo() {
        val imm = inputNode.getInputMethodManager()
        val view = inputNode.first as View
        val value = textFieldValue
        val textLayoutResult = textLayoutResult
        val offsetMapping = offsetMapping
        val clipRect = clipRect
        val innerOffset = innerOffset

        if (imm.isActive(view) &&
            value != null &&
            offsetMapping != null &&
            textLayoutResult != null &&
            clipRect != null &&
            innerOffset != null
        ) {
            val values = matrixValues
            MatrixHelper.reset(values)
            // map the local matrix to screen coordinates while the layout is attached
            val layoutCoordinates = adapter.node.layoutCoordinates.value as LayoutCoordinates?
            if (layoutCoordinates != null) {
                var attachedCoordinates: LayoutCoordinates? = null
                if (layoutCoordinates.isAttached()) {
                    attachedCoordinates = layoutCoordinates
                }
                if (attachedCoordinates != null) {
                    attachedCoordinates.transformToScreen(values)
                }
            }
            // Shifts by the negated a and b of innerOffset after the optional screen transform. A
            // detached or missing layout gets only this shift.
            MatrixHelper.translate(values, -innerOffset.a, -innerOffset.b)
            transformMatrix.setMatrixValues(values)

            val selection = value.selection
            val composition = value.composition

            val builder = anchorInfoBuilder
            builder.reset()
            builder.setMatrix(transformMatrix)
            builder.setSelectionRange(selection.start, selection.end)

            if (showInsertionMarker) {
                val index = selection.start
                // A negative selection start skips the marker, but the selection range set above
                // is still sent.
                if (index >= 0) {
                    val transformedIndex = offsetMapping.transformOffset(index)

                    val bounds = textLayoutResult.getBoundingBox(transformedIndex)
                    val codepoint = bounds.a
                    // x is clamped between 0 and the high 32 bits of textLayoutResult.size.
                    val clampedX =
                        com.bumptech.glide.e_2.o(codepoint, 0f, (textLayoutResult.size shr 32).toInt())
                    val insertionMarkerVisible1 = bounds.b
                    val contains1 = com.bumptech.glide.c_2.q(
                        clipRect, clampedX, insertionMarkerVisible1
                    )
                    val insertionMarkerVisible2 = bounds.d
                    val contains2 = com.bumptech.glide.c_2.q(
                        clipRect, clampedX, insertionMarkerVisible2
                    )
                    val isTopRtl =
                        textLayoutResult.getDirection(transformedIndex) == TextDirection.Rtl
                    var flags = 0
                    // Both flags can be set together. For example, if the result at the top is
                    // true and the result at the bottom is false, the marker gets VISIBLE and
                    // INVISIBLE.
                    flags = if (contains1 || contains2) {
                        flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    } else {
                        flags
                    }
                    if (!contains1 || !contains2) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (isTopRtl) {
                        flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                    }

                    // bounds.d is passed as both the baseline and the bottom of the marker.
                    builder.setInsertionMarkerLocation(
                        clampedX,
                        insertionMarkerVisible1,
                        insertionMarkerVisible2,
                        insertionMarkerVisible2,
                        flags,
                    )
                }
            }

            if (showComposingText) {
                // A null composition maps to -1 for both ends and fails the check below, as does
                // an empty range where start equals end.
                val compositionStart = composition?.start ?: -1
                val compositionEnd = composition?.end ?: -1

                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(
                        compositionStart,
                        value.annotatedString.text.subSequence(compositionStart, compositionEnd),
                    )

                    val compStartTransformed = offsetMapping.transformOffset(compositionStart)
                    val compEndTransformed = offsetMapping.transformOffset(compositionEnd)
                    // four floats per character: left, top, right, bottom
                    val coordinates = FloatArray((compEndTransformed - compStartTransformed) * 4)
                    textLayoutResult.paragraphs.fillBoundingBoxes(
                        TextRangeFactory.range(compStartTransformed, compEndTransformed),
                        coordinates
                    )

                    // Loops over original indices and finds each one's box by its transformed
                    // offset. For example, index 3 maps to 6 and reads from 4, which is (6 − 5) ×
                    // 4. The bounds are still reported under the original index.
                    for (originalIndex in compositionStart until compositionEnd) {
                        val transformedCharIndex = offsetMapping.transformOffset(originalIndex)
                        val coordIndex =
                            (transformedCharIndex - compStartTransformed) * 4
                        val left = coordinates[coordIndex]
                        val top = coordinates[coordIndex + 1]
                        val right = coordinates[coordIndex + 2]
                        val bottom = coordinates[coordIndex + 3]
                        // VISIBLE is set when the character box overlaps clipRect at all, meaning
                        // it lies strictly past a and b and before c and d on each axis.
                        var charBoundBoxFlag = if (clipRect.a < right &&
                            left < clipRect.c &&
                            clipRect.b < bottom &&
                            top < clipRect.d
                        ) {
                            CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                        } else {
                            0
                        }
                        if (!com.bumptech.glide.c_2.q(clipRect, left, top) || !com.bumptech.glide.c_2.q(
                                clipRect,
                                right,
                                bottom
                            )
                        ) {

                            charBoundBoxFlag = charBoundBoxFlag or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        charBoundBoxFlag = if (textLayoutResult
                                .getDirection(transformedCharIndex) == TextDirection.Rtl
                        ) {
                            charBoundBoxFlag or CursorAnchorInfo.FLAG_IS_RTL
                        } else {
                            charBoundBoxFlag
                        }
                        builder.addCharacterBounds(
                            originalIndex,
                            left,
                            top,
                            right,
                            bottom,
                            charBoundBoxFlag,
                        )
                    }
                }
            }
            // Editor bounds are added only on API 33 and above, and visible lines only on API 34
            // and above, each behind its own opt-in field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && includeEditorBounds) {
                InputUtils.setEditorBounds(builder, innerOffset)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && includeVisibleLines) {
                CursorAnchorInfoApi34.addVisibleLines(
                    builder,
                    textLayoutResult,
                    clipRect
                )
            }

            val info = builder.build()
            // Sent through a fresh getInputMethodManager call, to the same view that was checked
            // with isActive above.
            inputNode.getInputMethodManager().updateCursorAnchorInfo(view, info)
            needsUpdate = false
        }

    }
}
