/*
 * Span that sets the paint to fill or stroke each time text is drawn; a stroke spec also sets
 * width, miter, join and cap and clears the path effect.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import j2.FillStyle
import j2.StrokeSpec
import j2.StrokeStyle

public class StrokeStyleSpan(public val style: StrokeStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is left untouched.
        tp ?: return

        when (val style = style) {
            FillStyle -> tp.style = Paint.Style.FILL

            is StrokeSpec -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter
                // Join codes 0, 1 and 2 map to miter, round and bevel; any other code falls back
                // to miter.
                tp.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap codes 0, 1 and 2 map to butt, round and square; any other code falls back to
                // butt.
                tp.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                tp.pathEffect = null
            }
        }
    }
}
