/*
 * Draws a tilted shimmer gradient over its content and tracks the node's placement.
 * onGloballyPositioned writes new bounds into the shared ShimmerArea and calls update. draw reads
 * that area and the progress from ShimmerParams to place the gradient. Both lateinit fields must
 * be set before the first draw or positioning callback, or reading them throws.
 */
package ui.shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

/**
 * 콘텐츠 위에 기울어진 시머 그라디언트를 그리고, 위치가 바뀌면 시머 영역을 갱신하는 노드
 */
public class ShimmerModifierNode : Modifier.Node(), DrawModifierNode, GlobalPositionAwareModifierNode {

  lateinit var shimmerParams: ShimmerParams

  lateinit var shimmerArea: ShimmerArea


  override fun ContentDrawScope.draw() {

    val params = shimmerParams
    val paint = params.paint
    val matrix = params.matrix

    val area = shimmerArea

    when {
      // Returning here also skips drawContent, so the content itself is not drawn while either
      // rectangle is empty.
      area.clipBounds.isEmpty ||
          area.bounds.isEmpty -> return
      else -> Unit
    }


    val rawProgress = params.progress.progress()
    val progress = rawProgress.toFloat()


    // At progress 0 the gradient starts half a width left of area.left and moves right from there.
    // For example, left 0, width 200 and progress 0.25 give an xShift of -50.
    val xShift = area.left + (area.width * progress + -area.width / 2)


    // The matrix is reused on every frame, so it is reset first. The translate, rotate and
    // translate steps rotate the gradient 15 degrees about the area's top-left corner.
    matrix.reset()

    matrix.translate(
      x = area.left,
      y = area.top,
    )

    matrix.rotateZ(
      degrees = 15f,
    )

    matrix.translate(
      x = -area.left,
      y = -area.top,
    )

    matrix.translate(
      x = xShift,
      y = 0f,
    )

    paint.shader = LinearGradientShader(
      from = matrix.map(params.startColor),
      to = matrix.map(params.endColor),
      colors = params.startOffset,
      colorStops = params.endOffset,
    )

    val clipBounds = Rect(
      offset = Offset.Zero,
      size = drawContext.size,
    )

    val canvas = drawContext.canvas

    // The content and the gradient rectangle are drawn into one layer that is composited with
    // overlayPaint. restore in finally keeps the save stack balanced if drawing throws.
    canvas.saveLayer(
      clipBounds,
      params.overlayPaint,
    )

    try {

      drawContent()

      canvas.drawRect(
        clipBounds,
        paint,
      )
    } finally {

      canvas.restore()
    }
  }

  override fun onReset() {
  }

  override fun onGloballyPositioned(coordinates: LayoutCoordinates) {

    val bounds = try {
      val position = coordinates.e(
        Offset.Zero,
      )

      Rect(
        left = position.x,
        top = position.y,

        right = position.x + coordinates.size.width,
        bottom = position.y + coordinates.size.height,
      )
    } catch(e: IllegalStateException) {
      // Rect.Zero is empty, so draw skips the node until valid bounds arrive.
      Rect.Zero
    }

    val area = shimmerArea

    // update runs only when the bounds actually change.
    if (bounds != area.bounds) {
      area.bounds = bounds
      area.update()
    }
  }

}
