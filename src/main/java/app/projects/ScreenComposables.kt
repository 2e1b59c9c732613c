/*
 * Holds the Compose screens for image preview, the developer options list and the screenshot
 * gallery, plus small helpers those screens and other code call. The screens read state from view
 * models or plain state objects and pass `remember`ed callback objects down to shared UI pieces.
 * `ZoomableImageScreen` hands its view model's state to `Content`, and `DevScreenContent` renders
 * `OptionItem` and `SwitchableStateItem` rows. The other helpers start suspend lambdas with
 * wrapped continuations and resolve protobuf types from inline values or table ids chosen by flag
 * bits. They also format durations and log lines, unwrap component holders and filter policy keys.
 */
package app.projects

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.l_2
import androidx.fragment.app.r0_2
import activity3.ActivityViewData
import app.callbacks.AndroidCompat
import app.callbacks.CoroutineActionLambda
import app.composition.AnalyticsEffect
import app.ui.content.ComposeSlotRenderer
import app.continuations.CreatableContinuation
import app.continuations.InterceptableContinuation
import app.controls.SwitchComposables
import app.descriptors.TypeParameterOwner
import app.devices.DevViewModel
import app.devices.SiteMapOption
import app.devices.SwitcherState
import app.di.ComponentHolder
import app.di.ComponentInstance
import app.dispatch5.ActionRequest
import app.timesheet.details.DetailsLambdas
import app.effects.NavigationActionEffect
import gallery.GalleryView
import app.imagepreview.DataState2
import app.imagepreview.ZoomableImagePreviewViewModel
import app.navigation4.ActionHandler
import app.pages.PageLambdas
import app.policies.PolicyEntry
import app.protobuf.ProtoFunction
import app.protobuf.ProtoProperty
import app.protobuf.ProtoType
import app.protobuf.ProtoValueParameter
import app.reflection.CallableSignature
import app.resources.StringResources
import app.scheduling.QueuedTask
import app.scheduling.WorkQueue
import gallery2.ScreenshotGalleryContent
import app.shared.SharedLambdas
import app.startwrappers.ContextWrapper
import app.startwrappers.EmptyContextWrapper
import app.startwrappers.UninterceptedContextContinuation
import app.startwrappers.UninterceptedContinuation
import activity2.DaySummaryState
import app.theme.Dimens
import app.theme.LocalTypography
import app.topappbar.ScreenTitle
import app.types.MapTypeSubstitution
import app.ui.AppText
import app.ui.ZoomableImageContainer
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.DateFilter
import java.text.DateFormat
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

const val DEFAULT_VALUE = 0

@Composable
fun ActivitiesActionHandlerEffect(
    actionRequest: ActionRequest,
    actionHandler: ActionHandler,
) {
    // Keying `remember` on `actionRequest` builds a new lambda only when the request changes, so
    // recompositions with the same request pass the same block to the effect.
    NavigationActionEffect(
        actionHandler,
        block = remember(actionRequest) { CoroutineActionLambda(20, actionRequest, null) },
    )
}

@Composable
fun ActivityPercentText(
    modifier: Modifier,
    item: ActivityViewData,
) {
    // The clip comes before the background, so the rectangular fill is cut to rounded corners; the
    // two paddings come after it, so the colored area extends past the text by the tiny vertical
    // and small horizontal spacing.
    Text(
        text = item.formattedValue,
        modifier =
            modifier
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .background(
                    color = item.bgColor.color,
                    shape = RectangleShape,
                ).padding(vertical = Dimens.spacingTiny)
                .padding(horizontal = Dimens.spacingSmall),
        color = Color.LightGray,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 14.sp,
    )
}

@Composable
fun Content(
    modifier: Modifier,
    state: DataState2,
) {
    Column(
        modifier = modifier,
    ) {
        ScreenTitle(onBack = state.onBack)

        val url = state.url

        // A null or blank URL shows the error text instead of the image; both branches use
        // `weight(1f)` so they fill the column height left below the title.
        if (url != null && url.isNotBlank()) {
            ZoomableImageContainer(
                url = url,
                modifier = Modifier.padding(top = Dimens.spacingMedium).weight(1f),
            )
        } else {
            Box(
                modifier = Modifier.padding(top = Dimens.spacingMedium).weight(1f),
            ) {
                AppText(
                    text = StringResources.text(R.string.image_preview_screen_error),
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = Dimens.spacingLarge),
                    style = LocalTypography.current.title,
                )
            }
        }
    }
}

@Composable
fun DevScreenContent(
    modifier: Modifier = Modifier,
    viewModel: DevViewModel,
) {
    val props = l_2.U(viewModel.actions)

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        ScreenTitle(onBack = props.value.onBack)

        // Options are added before switchable states, so all options appear above all switches in
        // one scrolling list.
        f_2.b {
            items(props.value.options) { item ->
                OptionItem(item)
            }
            items(props.value.switchableStates) { item ->
                SwitchableStateItem(item)
            }
        }
    }
}

@Composable
fun OptionItem(item: SiteMapOption) {
    SwitchComposables.OptionChip(
        onClick = item.onClick,
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 5.dp),
    ) {
        Text(text = item.title)
    }
}

@Composable
fun ScreenshotGalleryView(
    modifier: Modifier,
    initialIndex: Int,
    onClose: () -> Unit,
    timeRecord: DaySummaryState?,
    timeFormat: DateFormat,
    onEnterComposition: () -> Unit,
) {
    AnalyticsEffect(onEnterComposition)

    // A null `timeRecord` gives an empty item list, but it is still passed to
    // `ScreenshotGalleryContent` as is. The unkeyed `remember` calls build their providers once
    // per composition, while `metadataProvider` is rebuilt whenever `timeFormat` changes.
    GalleryView(
        modifier = modifier,
        items = timeRecord?.screenshots ?: emptyList(),
        itemKey = remember { DetailsLambdas(3) },
        initialIndex = initialIndex,
        onClose = onClose,
        labelProvider = remember { SharedLambdas(19) },
        snapshotProvider = ScreenshotGalleryContent(timeRecord),
        extensionsProvider = remember { PageLambdas(1) },
        metadataProvider = remember(timeFormat) { ComposeSlotRenderer(timeFormat, 16) },
    )
}

@Composable
fun SwitchableStateItem(item: SwitcherState) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        Text(
            text = item.label,
            modifier = Modifier.padding(10.dp),
            style = LocalTypography.current.subtitle,
        )

        Spacer(modifier = Modifier.width(20.dp))

        // Rows without an `onSwitch` callback show only the label, with no switch and no value
        // text.
        if (item.onSwitch != null) {
            SwitchComposables.Switch(onCheckedChange = item.onSwitch) {
                Text(text = item.value.toString())
            }
        }
    }
}

@Composable
internal fun ZoomableImageScreen(
    modifier: Modifier,
    viewModel: ZoomableImagePreviewViewModel,
) {
    val state = viewModel.state
    Content(
        modifier = modifier,
        state = state,
    )
}

fun logTaskEvent(
    logger: Logger,
    task: QueuedTask,
    queue: WorkQueue,
    message: String,
) {
    // The message is left-aligned and padded to 22 characters so task names line up, giving for
    // example "queue message padded to 22 chars: task". The line is written only when the logger
    // accepts the FINE level.
    logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * The arguments are passed by position: effective week, allowed start and end, then effective
 * start and end. Swapping them would still compile if the types match.
 */
fun toAvailableDates(filter: DateFilter): AvailableDates =
    AvailableDates(
        filter.effectiveWeek,
        filter.allowedDateRange.startDay,
        filter.allowedDateRange.endDay,
        filter.effectiveDateRange.startDay,
        filter.effectiveDateRange.endDay,
    )

/**
 * There are three paths: a lambda that is itself a `CreatableContinuation` builds its own
 * continuation, an empty context gets a wrapper with no context, and any other context is stored
 * in the wrapper.
 */
fun (suspend Continuation<Any?>.() -> Any?).createUninterceptedContinuation(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
): Continuation<Unit> {
    if (this is CreatableContinuation) {
        return create(receiver, completion)
    }
    val context = completion.context
    // The identity check matches only the `EmptyCoroutineContext` singleton.
    if (context === EmptyCoroutineContext) {
        return UninterceptedContinuation(this, completion, receiver)
    }
    return UninterceptedContextContinuation(completion, context, this, receiver)
}

fun createTypeParameterSubstitution(
    from: TypeParameterOwner,
    to: TypeParameterOwner,
): MapTypeSubstitution {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    // Type parameters are paired by position and `zip` stops at the shorter list, so if `from` has
    // 3 parameters and `to` has 2, the map has 2 entries.
    val keys = from.declaredTypeParameters.map { it.typeConstructor }
    val values = to.declaredTypeParameters.map { e_2.h(it.defaultType) }
    return MapTypeSubstitution(keys.zip(values).toMap())
}

// Formats a duration in nanoseconds, rounded to the nearest µs, ms or s and padded to six characters.
fun formatDuration(nanos: Long): String {
    val text =
        when {
            // Division truncates toward zero, so negatives subtract half a unit to round away from
            // zero: -1_500 ns gives (-2_000)/1_000 = -2 µs, and 0 gives -500/1_000 = 0 µs.
            nanos <= -999_500_000L -> "${(nanos - 500_000_000) / 1_000_000_000} s "
            nanos <= -999_500L -> "${(nanos - 500_000) / 1_000_000} ms"
            nanos <= 0L -> "${(nanos - 500) / 1_000} \u00b5s"
            // The 999_500 limit keeps rounding from printing "1000 µs": 999_499 gives 999 µs, but
            // 999_500 moves to the next branch and gives (1_499_500)/1_000_000 = 1 ms.
            nanos < 999_500L -> "${(nanos + 500) / 1_000} \u00b5s"
            nanos < 999_500_000L -> "${(nanos + 500_000) / 1_000_000} ms"
            else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
        }
    // Seconds carry a trailing space to match the two-letter units. Short texts are padded on the
    // left, so "5 ms" becomes "  5 ms", and longer texts are not cut.
    return String.format("%6s", text)
}

// Unwraps component holders until a component instance is reached.
fun <T> entryPointOf(
    type: Class<T>,
    holder: Any,
): T {
    if (holder is ComponentInstance) {
        // `cast` throws `ClassCastException` when the reached instance is not of the requested
        // type.
        return type.cast(holder)
    }
    if (holder !is ComponentHolder) {
        throw IllegalStateException(
            "Given component holder " + holder.javaClass.toString() +
                " does not implement " + ComponentInstance::class.java.toString() +
                " or " + ComponentHolder::class.java.toString(),
        )
    }
    // Each call unwraps one level, so the recursion ends only at an instance or at an object that
    // is neither kind, which throws.
    return entryPointOf(type, holder.component())
}

fun CallableSignature.parameterCount(): Int = parameters.size

/**
 * A continuation that cannot be intercepted is returned unchanged.
 */
fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> =
    (this as? InterceptableContinuation)?.intercepted() ?: this

fun isContextAvailable(context: Context): Boolean {
    // On API levels below 24 the context always counts as available.
    if (Build.VERSION.SDK_INT >= 24) {
        return AndroidCompat.isContextAvailable(context)
    }
    return true
}

// Keeps entries that are neither excluded nor completed, then filters their keys.
fun Map<String, PolicyEntry?>.filterPendingKeys(predicate: (String) -> Boolean): ArrayList<String> {
    // `LinkedHashMap` keeps the source map's iteration order, so the returned keys follow that
    // order.
    val pending = LinkedHashMap<String, PolicyEntry?>()
    for (entry in entries) {
        val value = entry.value
        if (!value?.excluded!! && !value.completed) {
            pending[entry.key] = entry.value
        }
    }
    return pending.keys.filterTo(ArrayList()) { predicate(it) }
}

fun ProtoType.resolveNestedType(typeTable: r0_2): ProtoType? {
    val bits = flags
    // The inline nested type is checked first and wins when both bits are set. When only 0x200 is
    // set, `nestedTypeId` is passed to `typeTable.o`. With neither bit set the result is null.
    if ((bits and 0x100) == 256) {
        return nestedType
    }
    if ((bits and 0x200) == 512) {
        return typeTable.o(nestedTypeId)
    }
    return null
}

fun ProtoFunction.resolveOwnerType(typeTable: r0_2): ProtoType? {
    val bits = flags
    // Flag 0x20 selects the inline owner type and 0x40 selects lookup by `ownerTypeId`. With
    // neither set the result is null.
    if ((bits and 0x20) == 32) {
        return ownerType
    }
    if ((bits and 0x40) == 64) {
        return typeTable.o(ownerTypeId)
    }
    return null
}

fun ProtoFunction.resolveReturnType(typeTable: r0_2): ProtoType {
    val bits = flags
    // Unlike the nested and owner lookups, a return type is required. For flags 0x18 the inline
    // value wins, for 0x10 alone the id is looked up, and for neither bit an
    // `IllegalStateException` is thrown.
    if ((bits and 8) == 8) {
        return returnType
    }
    if ((bits and 0x10) != 16) {
        throw IllegalStateException("No returnType in ProtoBuf.Function")
    }
    return typeTable.o(returnTypeId)
}

fun ProtoProperty.resolveReturnType(typeTable: r0_2): ProtoType {
    val bits = flags
    // This follows the same rule as the function version: bit 8 means inline, bit 0x10 means
    // lookup by id, and with neither bit it throws.
    if ((bits and 8) == 8) {
        return returnType
    }
    if ((bits and 0x10) != 16) {
        throw IllegalStateException("No returnType in ProtoBuf.Property")
    }
    return typeTable.o(returnTypeId)
}

fun ProtoValueParameter.resolveType(typeTable: r0_2): ProtoType {
    val bits = flags
    // Here bit 4 marks the inline type and bit 8 the id. A parameter with neither bit throws.
    if ((bits and 4) == 4) {
        return type
    }
    if ((bits and 8) != 8) {
        throw IllegalStateException("No type in ProtoBuf.ValueParameter")
    }
    return typeTable.o(typeId)
}

fun (suspend Any?.() -> Any?).invokeWithWrappedContinuation(
    receiver: Any?,
    completion: Continuation<Any?>,
): Any? {
    val context = completion.context
    // The wrapper is chosen the same way as in `createUninterceptedContinuation`: the empty
    // context gets a wrapper without a stored context.
    val wrapper: CreatableContinuation =
        if (context === EmptyCoroutineContext) EmptyContextWrapper(completion) else ContextWrapper(completion, context)
    // A suspend lambda with a receiver can be called as a plain function taking the receiver and a
    // continuation. The result is the lambda's value, or `COROUTINE_SUSPENDED` if the body
    // suspends, in which case the wrapper resumes `completion` later.
    return (this as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, wrapper)
}
