/*
 * Holds six captures and a caseIndex, and runs one of two behaviours when invoked with a single
 * argument. Index 0 treats the argument as a GraphBuilder and registers a list route plus seven
 * routes taken from the NavigationHost, each with its own modifier and content. Any other index
 * treats the argument as a DrawArea and paints a rounded box, an optional separate border and a
 * partly drawn check mark, all from color and fraction states. The captures must have the types
 * the chosen branch casts them to.
 */
package app.feature

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import core.Interpolation
import core.UnitResult
import drawing.DrawArea
import drawing.FillStyle
import drawing.StrokeStyle
import graphics.ColorValue
import graphs.GraphRoutes
import lambdas.RestartableLambda
import layouts.ScreenModifiers
import material.CheckBoxSizes
import material.CheckPathCache
import nav.GraphBuilder
import nav.HostController
import paint.DrawCalls
import routing.RouteRegistrar
import runtime.ValueHolder
import shared.HostState
import transitions.RouteTransitions
import app.promo.RootModifier

/**
 * caseIndex 0 selects route registration, and every other value selects check box drawing.
 */
public class NavGraphLambda(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?,
    @JvmField public val fifth: Any?,
    @JvmField public val sixth: Any?,
    @JvmField public val caseIndex: Int,
) : (Any?) -> Any? {

  public override fun invoke(p1: Any?): Any? {
    val caseIndex = this.caseIndex
    val done = UnitResult.INSTANCE
    val sixth = this.sixth
    val fifth = this.fifth
    val fourth = this.fourth
    val third = this.third
    val second = this.second
    val first = this.first
    when (caseIndex) {
      0 -> {
        val host = first as NavigationHost
        val transitions = second as RouteTransitions
        val listScreen = third as ListScreen
        val controller = fourth as HostController
        val context = fifth as Context
        val hostState = sixth as HostState
        val builder = p1 as GraphBuilder
        val listContent = ListContent(listScreen, 0)
        // The list route is added directly through GraphRoutes, while the other seven go through
        // RouteRegistrar with the shared transitions.
        GraphRoutes.addRoute(builder, "list", RestartableLambda(-873580192, listContent, true))
        val overviewRoute = host.overviewRoute
        val root = RootModifier.INSTANCE
        // The overview, form and editor routes use padded(root, 4), the fullscreen, sheet and
        // panel routes use fullScreen(fillMax), and the detail route uses the bare root modifier.
        val overviewModifier = ScreenModifiers.padded(root, 4)
        val overviewContent = OverviewContent(controller, context)
        RouteRegistrar.register(overviewRoute, overviewModifier, overviewContent, builder, transitions)
        val detailRoute = host.detailRoute
        val detailContent = DetailContent(controller, hostState)
        RouteRegistrar.register(detailRoute, root, detailContent, builder, transitions)
        val fullscreenRoute = host.fullscreenRoute
        val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
        val fullscreenModifier = ScreenModifiers.fullScreen(fillMax)
        val fullscreenContent = FullscreenContent(controller)
        RouteRegistrar.register(fullscreenRoute, fullscreenModifier, fullscreenContent, builder, transitions)
        val formRoute = host.formRoute
        val formModifier = ScreenModifiers.padded(root, 4)
        val formContent = FormContent(controller, host)
        RouteRegistrar.register(formRoute, formModifier, formContent, builder, transitions)
        val editorRoute = host.editorRoute
        val editorModifier = ScreenModifiers.padded(root, 4)
        val editorContent = EditorContent(controller, host)
        RouteRegistrar.register(editorRoute, editorModifier, editorContent, builder, transitions)
        val sheetRoute = host.sheetRoute
        val sheetModifier = ScreenModifiers.fullScreen(fillMax)
        val sheetContent = SheetContent(controller)
        RouteRegistrar.register(sheetRoute, sheetModifier, sheetContent, builder, transitions)
        val panelRoute = host.panelRoute
        val panelModifier = ScreenModifiers.fullScreen(fillMax)
        val panelContent = PanelContent(controller, 0)
        RouteRegistrar.register(panelRoute, panelModifier, panelContent, builder, transitions)
        return done
      }
      else -> {
        // The colors, check fraction and center shift are read from the state holders on every
        // draw, so animating those values changes the drawing.
        val cache = first as CheckPathCache
        val boxColorState = second as ValueHolder
        val borderColorState = third as ValueHolder
        val checkColorState = fourth as ValueHolder
        val checkFractionState = fifth as ValueHolder
        val centerShiftState = sixth as ValueHolder
        val scope = p1 as DrawArea
        // Rounded down to whole pixels, so 2.6 px becomes 2 px and the border edges land on pixel
        // boundaries.
        val strokeWidth = Math.floor(scope.toPx(CheckBoxSizes.strokeWidth).toDouble()).toFloat()
        val boxColor = (boxColorState.value as ColorValue).value
        val borderColor = (borderColorState.value as ColorValue).value
        val radius = scope.toPx(CheckBoxSizes.cornerRadius)
        val halfStroke = strokeWidth / 2.0f
        val borderStroke = StrokeStyle(strokeWidth, 0, 0.0f, 0, 30)
        // The width is the high 32 bits of the packed size, reinterpreted as a float; only the
        // width is used, so the box is drawn as a square.
        val width = Float.fromBits((scope.size() shr 32).toInt())
        val sameColor = ColorValue.equalsValue(boxColor, borderColor)
        val fill = FillStyle.INSTANCE
        // When fill and border colors are equal, one filled rounded rectangle covers the whole
        // area with no separate border.
        if (sameColor) {
          DrawCalls.roundRect(scope, boxColor, 0L,
              (width.toRawBits().toLong() shl 32)
                  or (width.toRawBits().toLong() and 0xffffffffL),
              (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
              fill, 226)
        } else {
          // Otherwise the fill is inset by the stroke width and the border stroke is centred half
          // a stroke in. With width 20 and stroke 2, the fill starts at (2, 2) with size 16 and
          // corner radius max(0, r − 2). The border starts at (1, 1) with size 18 and radius r −
          // 1.
          val strokeBits = strokeWidth.toRawBits().toLong()
          val strokeBitsInt = strokeWidth.toRawBits()
          val innerSize = width - 2 * strokeWidth
          // Each pair is packed as one float's raw bits in the high 32 bits and one in the low 32
          // bits; both halves hold the same value, making the size square.
          val innerSizePacked = (innerSize.toRawBits().toLong() shl 32) or (innerSize.toRawBits().toLong() and 0xffffffffL)
          val innerRadius = Math.max(0.0f, radius - strokeWidth)
          DrawCalls.roundRect(scope, boxColor, (strokeBits shl 32) or (strokeBitsInt.toLong() and 0xffffffffL), innerSizePacked,
              (innerRadius.toRawBits().toLong() shl 32) or (innerRadius.toRawBits().toLong() and 0xffffffffL),
              fill, 224)
          val halfOffset = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
          val borderSize = width - strokeWidth
          val borderSizePacked = (borderSize.toRawBits().toLong() shl 32) or (borderSize.toRawBits().toLong() and 0xffffffffL)
          val borderRadius = radius - halfStroke
          DrawCalls.roundRect(scope, borderColor, halfOffset, borderSizePacked,
              (borderRadius.toRawBits().toLong() shl 32) or (borderRadius.toRawBits().toLong() and 0xffffffffL),
              borderStroke, 224)
        }
        val checkColor = (checkColorState.value as ColorValue).value
        val checkFraction = (checkFractionState.value as Number).toFloat()
        val centerShift = (centerShiftState.value as Number).toFloat()
        val checkStroke: StrokeStyle
        checkStroke = StrokeStyle(strokeWidth, 2, 0.0f, 0, 26)
        val checkWidth = Float.fromBits((scope.size() shr 32).toInt())
        // At centerShift 0 the path is the check shape (0.2, 0.5) → (0.4, 0.7) → (0.8, 0.3), as
        // fractions of the width. At 1 all three points lie on y = 0.5, a flat line. Values in
        // between blend linearly.
        val centerX = Interpolation.lerp(0.4f, 0.5f, centerShift)
        val centerY = Interpolation.lerp(0.7f, 0.5f, centerShift)
        val leftY = Interpolation.lerp(0.5f, 0.5f, centerShift)
        val rightY = Interpolation.lerp(0.3f, 0.5f, centerShift)
        // The cached path is reset before each draw so points from earlier frames do not
        // accumulate.
        cache.checkPath.reset()
        val checkPath = cache.checkPath
        checkPath.path.moveTo(0.2f * checkWidth, leftY * checkWidth)
        checkPath.lineTo(centerX * checkWidth, centerY * checkWidth)
        checkPath.lineTo(0.8f * checkWidth, checkWidth * rightY)
        val measurer = cache.pathMeasure
        // The path is measured as open, so its length covers just the two strokes of the check.
        measurer.measure.setPath(checkPath?.path, false)
        val pathToDraw = cache.pathToDraw
        // Cleared so the segment below is the only content drawn; a checkFraction of 0.5 draws
        // half the measured length.
        pathToDraw.reset()
        // draws only the part of the check mark given by the current fraction
        measurer.segment(0.0f, measurer.measure.length * checkFraction, pathToDraw)
        DrawCalls.path(scope, cache.pathToDraw, checkColor, 0.0f, checkStroke, 52)
        return done
      }
    }
  }
}
