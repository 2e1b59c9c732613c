/*
 * Adapts one Function1 class to 29 unrelated callbacks, choosing the behaviour by caseIndex and
 * casting capturedValue and the call argument to the types that branch expects. Each branch reads
 * or updates state held by its captured object: view-model flags, a sheet's offsets, a
 * feature-state flow, a form editor, or a border node's drawing cache. Most branches return Unit.
 * Some return a Boolean, a formatted String, a result they build, or the value of the call they
 * forward to. The border branch (case 4) does most of the work: it works out stroke geometry from
 * density and size and picks a drawing strategy per outline kind. For general outlines it renders
 * into an offscreen bitmap kept in the node's BorderCache.
 */
package app.callbacks

import app.actions.DispatchAdapter
import border.BitmapBorderDrawLambda
import border.BorderCache
import border.BorderNode
import border.ClickableNode
import border.PathHelpers
import border.RectBorderDrawLambda
import border.RoundRectBorderDrawLambda
import canvas.CanvasScope
import canvas.FillStyle
import canvas.StrokeStyle
import app.ui.content.TaskDispatcher
import com.obleza.norsarix.core.DataStatus
import common.Conversions
import compose.ComposeContent
import controls.DisposableResult
import app.ui3.DraggableSheetState
import defaults.Defaults
import app.ui.composables.DetailsTextLambda
import drawing.DrawCacheScope
import app.timesheet.details.DetailsLambdas
import events.EventHolder
import features.FeatureLink
import web.features.FeatureType
import web.features.FeaturesState
import web.features.WebFeaturesViewModel
import feature.selector.option.FieldListItem
import fields.FieldOption
import forms.DurationFieldEditor
import app.form2.FormField2
import forms.TextFieldEditor
import geometry.RoundedRect
import geometry.Sizes
import graphics.BitmapConfig
import graphics.BitmapConfigs
import graphics.Colors
import graphics.GenericOutline
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.TintFilter
import headers.Argument
import app.imageloading.ImageRequestTarget
import input.AnnotatedStringEdit
import input.ComposingTextOp
import input.DeleteAllOp
import input.DeleteCodePointsOp
import input.DeleteSurroundingOp
import input.EditOp
import input.FinishComposingOp
import input.ReplaceOp
import input.SetSelectionOp
import input.TextEditOp
import app.dialog.InviteMemberViewModel
import app.compose.screens.JobDetailsViewModel
import keyfns.TaskDispatcherFn
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import lambdas.OutlineDrawLambda
import app.ui2.ScreenContentLambda
import app.items.ContentScope
import listing.LazyItemRenderer
import listing.ListRowContent
import listing.ListingSingletons
import lists.IndexedKeyFn
import loaders.ReportsLoader
import logging.Logger
import nodes.MarkableNode
import app.compose.lambda.PermissionsViewModel
import app.calendar.ReportsViewModel
import app.compose.ItemAccessor
import rows.ListItemAccessor
import runtime.Launchers
import runtime.ListConsumer
import runtime.TaskScope
import runtime.UnmatchedBranchException
import app.dispatch5.NavigationManager
import sections.SectionKeyFn
import app.compose.lambdas.SelectionController
import shapes.RoundRects
import shared.CornerRadii
import app.draratia.ProtoHelpers
import sqlite.SqlDatabase
import state.ReadObserver
import app.sync.PermissionStep
import strings.StringUtils
import app.dispatch6.DispatchFunction
import app.lambdas.MapperFunction
import support.PathDrawLambda
import support.Utils
import tasks.InviteLoader
import tasks.JobDetailsLoader
import app.compose3.ParagraphBundle
import app.compose3.ParagraphInfo
import text.RichText
import app.compose3.TextRangeDefaults
import text.TextStyles
import textfield.FieldState
import textfield.SelectionMode
import app.compose3.AnnotatedText
import app.projects2.ItemsContent
import timesheets.SummaryRowContent
import app.projects2.TimesheetsScreenKt
import typefns.DispatchAdapterFn
import navigation.ArgumentSet
import navigation.NavBuilder
import navigation.NavigationOptions
import unit.Dps

/**
 * Dispatches a lambda invocation by case index over a captured value.
 */
class DispatchingLambda(
    val capturedValue: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds an instance fixed to case 20, with the EditOp as the captured value; the
     * DispatchAdapter argument is never read.
     */
    constructor(priority: EditOp, unused: DispatchAdapter) : this(priority, 20)

    /**
     * Each branch casts capturedValue and param without checking first. A caseIndex paired with an
     * object of another type fails with ClassCastException. Any index outside 0 to 28 falls
     * through to the DurationFieldEditor branch.
     */
    override fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            0 -> {
            // Marks the text as just autofilled and turns the autofill highlight on before handing
            // the new text to handleTextUpdate, so the update runs with both flags already set;
            // the branch always returns true.
            val viewModel = capturedValue as ScreenViewModel
            val fieldState = param as RichText
            val autofilled = viewModel.state.justAutofilled
            val accepted = true
            autofilled.value = accepted
            viewModel.state.autofillHighlightOn.value = accepted
            ScreenViewModel.handleTextUpdate(viewModel.state, fieldState.text, viewModel.readOnly, viewModel.enabled)
            accepted
        }
            1 -> {
            val stateOwner = capturedValue as StateOwner
            stateOwner.process(param as EditOp)
            Unit
        }
            2 -> {
            val holder = capturedValue as ArgumentSet
            val key = param as String
            val stateKeys = holder.keys()
            // Returns true only when the key is absent from the holder's key set, so it can serve
            // as a filter for unused keys.
            !stateKeys.contains(key)
        }
            3 -> {
            val holder = capturedValue as AnnotatedText
            val list = param as MutableList<Any?>
            // With no cached layout result nothing is added to the list and the branch returns
            // false.
            val paragraph = holder.layoutCache().layoutResult
            val result: ParagraphBundle?
            if (paragraph != null) {
                val info = paragraph.layoutInput
                val colorSource = holder.overrideColor
                // The new style's colour is the override colour when one is set, otherwise
                // Colors.UNSPECIFIED. The rebuilt paragraph keeps every other layout input, the
                // measured multi-paragraph and the size unchanged.
                val newStyle = TextStyles.copy(holder.style, colorSource?.color() ?: Colors.UNSPECIFIED, 0L, null, null, null, 0L, 0, 0L, 16777214)
                val newInfo = ParagraphInfo(info.text, newStyle, info.placeholders, info.maxLines, info.softWrap, info.overflow, info.density, info.layoutDirection, info.fontFamilyResolver, info.constraints)
                val size = paragraph.size
                val newParagraph = ParagraphBundle(newInfo, paragraph.multiParagraph, size)
                list.add(newParagraph)
                result = newParagraph
            } else {
                result = null
            }
            // True exactly when a rebuilt paragraph was appended to the list.
            result != null
        }
            4 -> {
            val holder = capturedValue as BorderNode
            val drawScope = param as DrawCacheScope
            val rawWidth = holder.width
            val result: Any
            // Takes the bordered path only when the scaled width is non-negative and the smaller
            // side of the draw area is positive. Otherwise it draws with MapperFunction(4).
            if (drawScope.density * rawWidth >= 0.0f && Sizes.minDimension(drawScope.params.size()) > 0.0f) {
                val borderWidth: Float
                // A width equal to zero dp is drawn as a one-pixel hairline. Any other width is
                // density times width, rounded up, so 1.5dp at density 2 gives 3px.
                if (Dps.equal(holder.width, 0.0f)) {
                    borderWidth = 1.0f
                } else {
                    val width = holder.width
                    borderWidth = Math.ceil((drawScope.density * width).toDouble()).toFloat()
                }
                val minDimension = Sizes.minDimension(drawScope.params.size())
                val two = 2f
                // The stroke never exceeds half the smaller side, rounded up. At size 100x40 with
                // a 6px border: minDimension 40, half 20, strokeWidth 6, offset 3.
                val strokeWidth = Math.min(borderWidth, Math.ceil((minDimension / two).toDouble()).toFloat())
                val offset = strokeWidth / two
                // Two floats packed into one long: x in the high bits, y in the low bits
                val topLeft = (offset.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xffffffffL)
                // Continuing the example, the inset rectangle is 94x34 and topLeft holds 3 in both
                // packed halves, so a stroke centred on that rectangle sits fully inside the
                // 100x40 area.
                val insetWidth = Float.fromBits((drawScope.params.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((drawScope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                val borderSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                val doubleStroke = strokeWidth * two
                val fillArea: Boolean
                // When two strokes cannot fit across the smaller side, the border covers the whole
                // area and is filled instead of stroked. With strokeWidth 6 this happens once the
                // smaller side drops below 12.
                if (doubleStroke > Sizes.minDimension(drawScope.params.size())) {
                    fillArea = true
                } else {
                    fillArea = false
                }
                // The node's shape builds the outline from the current size, layout direction and
                // density. The branch below depends on whether the outline is a general path, a
                // rounded rectangle or a plain rectangle.
                val outline = holder.shape.createOutline(drawScope.params.size(), drawScope.params.layoutDirection, drawScope)
                if (outline is GenericOutline) {
                    val brush = holder.brush
                    val path = outline.path
                    if (fillArea) {
                        result = drawScope.drawWithContent(OutlineDrawLambda(1, outline, brush))
                    } else {
                        val colorFilter: TintFilter?
                        val configValue: Int
                        // When Utils.hasValue(brush) holds, the bitmap is later drawn through a
                        // tint filter carrying the brush colour at full alpha, and configValue
                        // becomes 1. Otherwise there is no filter and configValue is 0.
                        if (Utils.hasValue(brush)) {
                            val color = Colors.withAlpha(brush.color, 1.0f)
                            colorFilter = TintFilter(color, 5)
                            configValue = 1
                        } else {
                            colorFilter = null
                            configValue = 0
                        }
                        val pathBounds = path.bounds()
                        val top = pathBounds.top
                        val left = pathBounds.left
                        // The BorderCache is created lazily and kept on the node, so its path,
                        // bitmap, canvas and canvas scope are reused across draws instead of being
                        // reallocated.
                        if (holder.cache == null) {
                            holder.cache = BorderCache()
                        }
                        val cache = holder.cache!!
                        var borderPath = cache.borderPath
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.borderPath = borderPath
                        }
                        // The cached path is cleared, set to the outline's bounding rectangle and
                        // then combined with the outline path using operation 0.
                        borderPath.reset()
                        PathHelpers.addRect(borderPath, pathBounds)
                        borderPath.combine(borderPath, path, 0)
                        val bitmapRef = Ref.ObjectRef<Any?>()
                        // The bitmap size rounds each side of the path bounds up to whole pixels.
                        // Bounds 10.2 wide and 5.5 tall give a 11x6 bitmap, with width packed in
                        // the high 32 bits.
                        val bitmapWidth = Math.ceil((pathBounds.right - left).toDouble()).toFloat().toInt()
                        // Integer width in the high bits, integer height in the low bits
                        val bitmapSize = (Math.ceil((pathBounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                        val borderCache = holder.cache!!
                        var imageBitmap = borderCache.imageBitmap
                        var canvas = borderCache.canvas
                        val currentConfig: BitmapConfig?
                        if (imageBitmap != null) {
                            val config = imageBitmap.bitmap.config!!
                            currentConfig = BitmapConfig(BitmapConfigs.fromAndroid(config))
                        } else {
                            currentConfig = null
                        }
                        val compatibleConfig: Int
                        // A cached bitmap whose config value is 0 counts as compatible outright.
                        // In every other case it is compatible only if its config has a value
                        // equal to configValue.
                        if (currentConfig == null || currentConfig.value != 0) {
                            val existingConfig: BitmapConfig?
                            if (imageBitmap != null) {
                                val config = imageBitmap.bitmap.config!!
                                existingConfig = BitmapConfig(BitmapConfigs.fromAndroid(config))
                            } else {
                                existingConfig = null
                            }
                            if (!Utils.hasValue(existingConfig) || configValue != existingConfig!!.value) {
                                compatibleConfig = 0
                            } else {
                                compatibleConfig = 1
                            }
                        } else {
                            compatibleConfig = 1
                        }
                        // Reuse the cached bitmap and canvas when they are large enough and compatible
                        run allocate@{
                            // Reuse requires both a cached bitmap and a cached canvas, a draw size
                            // no larger than the bitmap on either axis, and a compatible config.
                            // If any of these fails, a new bitmap of bitmapSize is made and stored
                            // with a fresh canvas.
                            if (imageBitmap != null && canvas != null) {
                                val drawWidth = Float.fromBits((drawScope.params.size() shr 32).toInt())
                                val bitmap = imageBitmap!!.bitmap
                                if (!(drawWidth > bitmap.width) && (!(Float.fromBits((drawScope.params.size() and 0xffffffffL).toInt()) > bitmap.height) && compatibleConfig != 0)) {
                                    return@allocate
                                }
                            }
                            imageBitmap = ShapeOutline.createBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), configValue)
                            borderCache.imageBitmap = imageBitmap
                            canvas = ShapeOutline.createCanvas(imageBitmap!!)
                            borderCache.canvas = canvas
                        }
                        // The CanvasScope is also cached on the node and only created the first
                        // time.
                        var canvasScope = borderCache.drawScope
                        if (canvasScope == null) {
                            canvasScope = CanvasScope()
                            borderCache.drawScope = canvasScope
                        }
                        val drawContext = canvasScope.drawContext
                        val drawParams = canvasScope.drawParams
                        val targetSize = Conversions.toSize(bitmapSize)
                        val layoutDirection = drawScope.params.layoutDirection
                        // The scope's density, layout direction, canvas and size are saved here
                        // and written back after drawing. This lets the shared scope point at the
                        // offscreen bitmap only for the duration of this render.
                        val previousDensity = drawParams.density
                        val previousLayoutDirection = drawParams.layoutDirection
                        val previousCanvas = drawParams.canvas
                        val previousSize = drawParams.size
                        drawParams.density = drawScope
                        drawParams.layoutDirection = layoutDirection
                        drawParams.canvas = canvas!!
                        drawParams.size = targetSize
                        canvas!!.save()
                        // Fills the whole target area with black before the outline is drawn.
                        Defaults.drawRect(canvasScope, Colors.BLACK, targetSize, 0.0f, null, 58)
                        // dx and dy are the negated origin of the path bounds. The same transform
                        // call is made with their negations in the finally block, so the pair runs
                        // even if drawing throws.
                        val dx = -left
                        val dy = -top
                        (drawContext.transform as androidx.fragment.app.r0_2).w(dx, dy)
                        try {
                            // The outline is stroked at twice strokeWidth. Because a stroke is
                            // centred on its path, strokeWidth of it lies on each side of the
                            // outline.
                            Defaults.drawPath(canvasScope, outline.path, brush, 0.0f, StrokeStyle(doubleStroke, 0, 0.0f, 0, 30), 52)
                            val contextWidth = Float.fromBits((drawContext.size() shr 32).toInt())
                            val one = 1f
                            // Each factor is (side + 1) / side, so a 50px wide context gives 1.02.
                            // It is applied about the canvas centre inside a save/restore that
                            // also restores the context size.
                            val scaleX = (contextWidth + one) / Float.fromBits((drawContext.size() shr 32).toInt())
                            val scaleY = (Float.fromBits((drawContext.size() and 0xffffffffL).toInt()) + one) /
                                Float.fromBits((drawContext.size() and 0xffffffffL).toInt())
                            val center = canvasScope.center()
                            val savedSize = drawContext.size()
                            drawContext.canvas().save()
                            try {
                                (drawContext.transform as androidx.fragment.app.r0_2).v(scaleX, scaleY, center)
                                Defaults.drawPath(canvasScope, borderPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.canvas().restore()
                                drawContext.setSize(savedSize)
                            }
                        } finally {
                            (drawContext.transform as androidx.fragment.app.r0_2).w(-dx, -dy)
                        }
                        // Restores the offscreen canvas and then the four scope parameters saved
                        // earlier, in the order they were replaced.
                        canvas!!.restore()
                        drawParams.density = previousDensity
                        drawParams.layoutDirection = previousLayoutDirection
                        drawParams.canvas = previousCanvas
                        drawParams.size = previousSize
                        imageBitmap!!.bitmap.prepareToDraw()
                        bitmapRef.element = imageBitmap
                        // The finished bitmap reaches the draw lambda through bitmapRef, together
                        // with the path bounds, the packed bitmap size and the optional tint
                        // filter.
                        result = drawScope.drawWithContent(BitmapBorderDrawLambda(pathBounds, bitmapRef, bitmapSize, colorFilter))
                    }
                } else if (outline is RoundedOutline) {
                    val brush = holder.brush
                    val roundRect = outline.roundRect
                    // A rounded rectangle that passes RoundRects.isSimple is drawn directly from
                    // its top-left radius, with no cached path.
                    if (RoundRects.isSimple(roundRect)) {
                        val cornerRadius = roundRect.topLeftRadius
                        val stroke = StrokeStyle(strokeWidth, 0, 0.0f, 0, 30)
                        result = drawScope.drawWithContent(RoundRectBorderDrawLambda(fillArea, brush, cornerRadius, offset, strokeWidth, topLeft, borderSize, stroke))
                    } else {
                        if (holder.cache == null) {
                            holder.cache = BorderCache()
                        }
                        val cache = holder.cache!!
                        var borderPath = cache.borderPath
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.borderPath = borderPath
                        }
                        borderPath.reset()
                        PathHelpers.addRoundRect(borderPath, roundRect)
                        // Unless the border fills the area, an inner rounded rectangle is combined
                        // into the path using operation 0. Its edges are inset by strokeWidth and
                        // each corner radius is shrunk by strokeWidth. For a 100-wide rect with a
                        // 6px stroke, the inner rect runs from 6 to 94.
                        if (!fillArea) {
                            val innerPath = Paths.create()
                            val innerRight = roundRect.width() - strokeWidth
                            val innerBottom = roundRect.height() - strokeWidth
                            val topLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, strokeWidth)
                            val topRightRadius = CornerRadii.shrink(roundRect.topRightRadius, strokeWidth)
                            val bottomLeftRadius = CornerRadii.shrink(roundRect.bottomLeftRadius, strokeWidth)
                            val bottomRightRadius = CornerRadii.shrink(roundRect.bottomRightRadius, strokeWidth)
                            PathHelpers.addRoundRect(innerPath, RoundedRect(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                            borderPath.combine(borderPath, innerPath, 0)
                        }
                        result = drawScope.drawWithContent(PathDrawLambda(5, borderPath, brush))
                    }
                } else {
                    // Any outline that is neither a general path, a rounded rectangle nor a plain
                    // rectangle throws UnmatchedBranchException.
                    if (outline !is RectangleOutline) {
                        throw UnmatchedBranchException()
                    }
                    val brush = holder.brush
                    // A filled border covers the full size from origin 0. A stroked one uses the
                    // 3px-inset rectangle from the example, drawn with a stroke of strokeWidth.
                    val rectTopLeft = if (fillArea) 0L else topLeft
                    val rectSize = if (fillArea) drawScope.params.size() else borderSize
                    val style = if (fillArea) FillStyle.DEFAULT else StrokeStyle(strokeWidth, 0, 0.0f, 0, 30)
                    result = drawScope.drawWithContent(RectBorderDrawLambda(brush, rectTopLeft, rectSize, style))
                }
            } else {
                result = drawScope.drawWithContent(MapperFunction(4))
            }
            result
        }
            5 -> {
            val holder = capturedValue as ClickableNode
            // A click on a disabled node is ignored; only enabled nodes run onClick.
            if (holder.enabled) {
                holder.onClick.invoke()
            }
            Unit
        }
            6 -> {
            val holder = capturedValue as PermissionsViewModel
            holder.handleStep(param as PermissionStep, true)
            Unit
        }
            7 -> {
            val sheet = capturedValue as DraggableSheetState
            val delta = param as Float
            val rawOffset = sheet.rawOffset
            // current is the unconstrained offset after this drag; overflow is how far it lies
            // from the value returned for the min and max offsets.
            val current = rawOffset.floatValue + delta
            val clamped = com.bumptech.glide.e_2.o(current, sheet.minOffset, sheet.maxOffset)
            val overflow = current - clamped
            val scale = sheet.bounds.value
            val scaled: Float
            if (scale != null) {
                val scaleVal = scale.extent
                // The overflow is taken as a fraction of the bounds extent and limited to the
                // range -1 to 1.
                var ratio = overflow / scaleVal
                if (ratio < -1.0f) {
                    ratio = -1.0f
                }
                val finalRatio = if (!(ratio > 1.0f)) ratio else 1.0f
                // The extra displacement is a tenth of the extent times the sine of a quarter turn
                // scaled by the ratio. With extent 500 and overflow 250: ratio 0.5, sin(pi/4)
                // about 0.707, so about 35.4 is added.
                scaled = scaleVal / 10.0f * Math.sin((finalRatio * 3.1415927f / 2).toDouble()).toFloat()
            } else {
                scaled = 0.0f
            }
            // offset is what gets shown and overscroll records the raw overflow. rawOffset keeps
            // the unconstrained sum, so the next delta builds on it rather than on the adjusted
            // value.
            sheet.offset.floatValue = clamped + scaled
            sheet.overscroll.floatValue = overflow
            rawOffset.floatValue = current
            Unit
        }
            8 -> {
            val holder = capturedValue as FieldListItem
            val selected = param as FieldOption
            holder.onSelect.invoke(selected.value)
            Unit
        }
            9 -> {
            val holder = capturedValue as LazyItemRenderer
            val scope = param as ContentScope
            val items = holder.items
            val count = items.size
            // Rows are keyed through IndexedKeyFn over the same items list, and a trailing item is
            // always appended after them.
            val keyFn = IndexedKeyFn(items, 1)
            val rowContent = ListRowContent(items, holder)
            scope.items(count, null, keyFn, ComposeContent(2039820996, rowContent, true))
            Defaults.item(scope, null, null, ListingSingletons.trailingItem, 3)
            Unit
        }
            10 -> {
            val holder = capturedValue as ReportsViewModel
            val scope = param as TaskScope
            // Starts the reports loader in the given scope, then registers the view model's
            // observation on that same scope.
            Launchers.launch(scope, null, null, ReportsLoader(9, holder, null), 3)
            holder.observe(scope)
            Unit
        }
            11 -> {
            val holder = capturedValue as InviteMemberViewModel
            val scope = param as TaskScope
            Launchers.launch(scope, null, null, InviteLoader(9, holder, null), 3)
            Unit
        }
            12 -> {
            val holder = capturedValue as ProtoHelpers
            val db = param as SqlDatabase
            // Stores the database handed in by the caller on the holder for later use.
            holder.database = db
            Unit
        }
            13 -> {
            val holder = capturedValue as WebFeaturesViewModel
            val flow = holder.featuresState
            var prev: Any?
            var features: List<FeatureLink>
            var onLinkClick: Any?
            var session: Any?
            do {
                // Compare-and-set loop: it reads the current state, builds a replacement with the
                // same session and click handler plus the eight feature links, and retries if
                // another writer changed the value in between.
                prev = flow.value
                val state = prev as FeaturesState
                features = listOf(
                    FeatureLink(FeatureType.MEMBERS_LIST, "members"),
                    FeatureLink(FeatureType.ACTIVITY_MONITOR, "activities"),
                    FeatureLink(FeatureType.INSIGHTS, "insights"),
                    FeatureLink(FeatureType.CREATE_SHIFTS, "schedules"),
                    FeatureLink(FeatureType.TIME_OFF_HOLIDAYS, "time_off_requests"),
                    FeatureLink(FeatureType.BILL_PAY_RATES, "clients"),
                    FeatureLink(FeatureType.AUTOMATIC_PAYROLL, "member_payment_accounts"),
                    FeatureLink(FeatureType.ACCOUNTING_TOOLS, "settings/quickbooks"),
                )
                onLinkClick = state.onLinkClick
                session = state.session
            } while (!flow.compareAndSet(prev, FeaturesState(session, features, onLinkClick)))
            Unit
        }
            14 -> {
            val consumer = capturedValue as ListConsumer
            consumer.accept(param as List<*>)
            Unit
        }
            15 -> {
            SealedClassSerializer.a(capturedValue as SealedClassSerializer<*>, param as ClassSerialDescriptorBuilder)
        }
            16 -> {
            val observer = capturedValue as ReadObserver
            observer.onRead(param)
            Unit
        }
            17 -> {
            val holder = capturedValue as EventHolder
            // Nodes that implement MarkableNode are marked with 4 before the event holder receives
            // them; other values are passed through unchanged.
            if (param is MarkableNode) {
                param.mark(4)
            }
            holder.accept(param)
            Unit
        }
            18 -> {
            val holder = capturedValue as JobDetailsViewModel
            val scope = param as TaskScope
            val jobId = holder.jobId
            // Logs the job id before starting the details loader in the supplied scope.
            Logger.DEFAULT.log("display details for job: $jobId")
            Launchers.launch(scope, null, null, JobDetailsLoader(16, holder, null), 3)
            Unit
        }
            19 -> {
            val navigationManager = capturedValue as NavigationManager
            val builder = param as NavBuilder
            // The navigation is single-top and pops up to the route built from the start routes,
            // with popUpToId set to -1.
            builder.launchSingleTop = true
            val start = navigationManager.routes
            val splashScreen = start.route(Unit)
            builder.popUpToRoute = splashScreen
            builder.popUpToId = -1
            builder.inclusive = false
            val options = NavigationOptions()
            options.inclusive = true
            options.saveState = false
            // inclusive is first set false and then replaced by the options value, so the builder
            // ends with inclusive true and saveState false.
            builder.inclusive = options.inclusive
            builder.saveState = options.saveState
            Unit
        }
            20 -> {
                val priority = capturedValue as EditOp
                val cmd = param as EditOp
                // Produces one line of an edit-command listing. The command that is the same
                // object as the captured one gets " > " and all others get three spaces. A commit
                // of "hi" with newCursorPosition 1 that is the captured command gives " >
                // CommitTextCommand(text.length=2, newCursorPosition=1)".
                val prefix = if (priority === cmd) " > " else "   "
                val commandName = when (cmd) {
                    is TextEditOp -> {
                        "CommitTextCommand(text.length=${cmd.text.text.length}, newCursorPosition=${cmd.newCursorPosition})"
                    }
                    is ComposingTextOp -> {
                        "SetComposingTextCommand(text.length=${cmd.text.text.length}, newCursorPosition=${cmd.newCursorPosition})"
                    }
                    is ReplaceOp -> {
                        cmd.toString()
                    }
                    is DeleteSurroundingOp -> {
                        cmd.toString()
                    }
                    is DeleteCodePointsOp -> {
                        cmd.toString()
                    }
                    is SetSelectionOp -> {
                        cmd.toString()
                    }
                    is FinishComposingOp -> {
                        "FinishComposingTextCommand()"
                    }
                    is DeleteAllOp -> {
                        "DeleteAllCommand()"
                    }
                    else -> {
                        // Types outside the listed ones are reported by simple class name, with a
                        // fixed placeholder when the class has none.
                        val simpleName = cmd.javaClass.kotlin.simpleName
                        "Unknown EditCommand: ${simpleName ?: "{anonymous EditCommand}"}"
                    }
                }
                prefix + commandName
            }
            21 -> {
            val holder = capturedValue as SelectionController
            DisposableResult(holder, 3)
        }
            22 -> {
            val state = capturedValue as FieldState
            val innerState = state.justAutofilled
            val edit = param as AnnotatedStringEdit
            val editor = edit.annotatedString
            val newValue = editor.text
            val current = state.untransformedText?.text
            // Only a real text change hides the selection handles. It also clears the
            // just-autofilled flag if set, or otherwise turns off the autofill highlight, so an
            // autofilled value keeps its highlight through the first edit.
            if (newValue != current) {
                state.handleState.value = SelectionMode.None
                val wasAutofilled = innerState.value as Boolean
                if (wasAutofilled) {
                    innerState.value = false
                } else {
                    state.autofillHighlightOn.value = false
                }
            }
            // Both previews are reset to the zero range on every edit, whether or not the text
            // changed.
            val zero = TextRangeDefaults.ZERO
            state.setSelectionPreview(zero)
            state.setDeletionPreview(zero)
            // The value-change callback runs after the state flags are updated, and the recompose
            // scope is invalidated last.
            state.onValueChange.invoke(edit)
            state.recomposeScope.invalidate()
            Unit
        }
            23 -> {
            val holder = capturedValue as Collection<Any?>
            // Returns whether the captured collection contains the argument.
            holder.contains(param)
        }
            24 -> {
            val holder = capturedValue as DataStatus
            val forceRefresh = param as Boolean
            // true forces a refresh and false requests a normal one; the branch returns whatever
            // that call returns.
            if (forceRefresh) holder.forceRefresh() else holder.refresh()
        }
            25 -> {
            val target = capturedValue as ImageRequestTarget
            // A null argument clears any stored error.
            target.error = param as Throwable?
            Unit
        }
            26 -> {
            val holder = capturedValue as ItemsContent
            val scope = param as ContentScope
            val state = holder.state
            val summary = state.summary
            // The project summary header and rows are added only when a summary exists and its
            // project list is non-empty.
            if (summary != null) {
                val projectSummary = summary.projects
                if (projectSummary != null && !projectSummary.isEmpty()) {
                    val title = "projectSummaryTitle"
                    val content = TimesheetsScreenKt.projectSummaryTitle
                    scope.stickyHeader(title, title, content)
                    val keyFn = kotlinx.serialization.descriptors.b_2(16)
                    val itemFn = DispatchFunction(5)
                    val projectSize = projectSummary.size
                    val keysFn = TaskDispatcherFn(3, keyFn, projectSummary)
                    val itemsFn = DispatchAdapterFn(2, itemFn, projectSummary)
                    val rowContent = SummaryRowContent(projectSummary, summary, 0)
                    val col = ComposeContent(802480018, rowContent, true)
                    scope.items(projectSize, keysFn, itemsFn, col)
                }
            }
            val sectionList = state.sections
            val onEntryClick = holder.onEntryClick
            // Each section gets a sticky header keyed "section-" plus its id, followed by its
            // entries. Sections with duplicate ids would produce duplicate keys.
            if (!sectionList.isEmpty()) {
                val title = "timeEntriesTitle"
                val content = TimesheetsScreenKt.timeEntriesTitle
                scope.stickyHeader(title, title, content)
                for (section in sectionList) {
                    val sectionKey = "section-" + section.id
                    val headerTitle = "timeEntrySectionTitle"
                    val headerContent = Argument(section, 2)
                    val headerLambda = ComposeContent(1351042125, headerContent, true)
                    scope.stickyHeader(sectionKey, headerTitle, headerLambda)
                    val items = section.entries
                    val sortedFn = DetailsLambdas(4)
                    val size = items.size
                    val sortedAccessor = SectionKeyFn(3, sortedFn, items)
                    val sizedFn = TaskDispatcher(items, 11)
                    val indexedFn = ItemAccessor(items, onEntryClick, 1)
                    val col = ComposeContent(2039820996, indexedFn, true)
                    scope.items(size, sortedAccessor, sizedFn, col)
                }
            }
            // The screenshots item is always added last, even when there is no summary and no
            // sections.
            val screenshots = state.screenshots
            val content = ScreenContentLambda(screenshots, 7)
            val key = ComposeContent(429471715, content, true)
            scope.item("screenshots", "screenshots", key)
            Unit
        }
            27 -> {
            val holder = capturedValue as FormField2
            val scope = param as ContentScope
            // A header item is added only for a hint that is not blank; the items follow in every
            // case.
            if (!StringUtils.isBlank(holder.hint)) {
                val content = ScreenContentLambda(holder, 8)
                val header = ComposeContent(-1514740570, content, true)
                Defaults.item(scope, null, null, header, 3)
            }
            val items = holder.items
            val size = items.size
            val accessor = ListItemAccessor(items, 1)
            val content2 = DetailsTextLambda(items, 1)
            val col = ComposeContent(802480018, content2, true)
            scope.items(size, null, accessor, col)
            Unit
        }
            28 -> {
            val holder = capturedValue as TextFieldEditor
            val value = param as String
            // Forwards the entered text to the editor unchanged.
            holder.update(value)
            Unit
        }
            else -> {
                // Reached for caseIndex 29 and for every other index not matched above.
                val holder = capturedValue as DurationFieldEditor
                val duration = param as Long
                holder.update(duration)
                Unit
            }
        }
    }
}
