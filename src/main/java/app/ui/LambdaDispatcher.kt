/*
 * Invoking this object runs one of thirteen numbered bodies (kinds 0 to 12) or a default body,
 * chosen by kind and fed the three values captured at construction. Most bodies cast o1 to n1.p_2
 * and o2 to Int, forward the captures to one call and return Unit. Kind 3 forwards to MarkerKt.P
 * and returns its result. Kinds 5, 10 and 11 build content inline. Kind 4 and the default body
 * measure slots and return what scope.u gives. Five constructors differ only in parameter order,
 * so each capture's meaning depends on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import app.flow4.NetworkErrorBanners
import app.callbacks.DispatchAction
import app.compose.lambda.PermissionsViewModel
import app.compose.screens.DefaultStyles
import app.compose.screens.JobDetailsState
import app.compose.screens.SelectedNoteImage
import app.compose.wrappers.FeedbackRateState
import app.controls.StartStopButtonContent
import app.gridstatus.DataStatusHeaderOptions
import app.gridstatus.DataStatusType
import app.gridstatus.StateSwitchers
import app.gridstatus.ThemeStateHolder
import app.jobdetails.JobDetailsSheet
import app.jobdetails.JobDetailsUiModule
import app.jobs.list.JobsListState
import app.jobs.list.SearchState
import app.lambdas.ActionDispatcher3
import app.lambdas.SwitchFunction0
import app.resources.StringResources
import app.dispatch5.OrgRouteBuilder
import app.screens.RouteScreen
import app.shared.InsetModifiers
import app.ui2.MultiCaseLambda
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.ThemeLambda
import app.theme.TypographySystem
import app.timer.ContentWidthLarge
import app.timer.ContentWidthSmall
import app.timer.ElementGap
import app.timer.ReducedTextsContent
import app.timer.ScaledTextsContent
import app.timer.TimerKind
import app.timer.TimerPlacement
import app.timer.totalSizeOf
import app.ui.avatar.FabMenuState
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.PinConfig
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.obleza.Norsarix.R
import com.obleza.service.permission.Features
import kotlin.math.roundToInt
import topappbar.ScreenTitle

/**
 * Composable and layout lambdas that share one class; [kind] selects the body.
 */
class LambdaDispatcher : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke; any value outside 0 through 12, negatives included, falls
     * through to the final else layout rather than failing.
     */
    val kind: Int
    /**
     * The three captures have no fixed meaning: each branch casts them to its own types, so a
     * wrong pairing of kind and values throws ClassCastException only when invoke runs, not here.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?

    constructor(kind: Int, captured1: a2.s_2?, captured2: Any?, captured3: Any?) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Every branch except 3, 4 and the else branch returns Unit; 3 returns the MarkerKt.P result
     * and the two layout branches return what scope.u gives. Where o2 is cast to Int and then
     * ignored, callers still must pass an Int or the cast throws.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast o2 is discarded and n1.b0_2.J(385) supplies the last argument;
                // captured2, not captured1, goes first here.
                o2 as Int
                FadeInFadeOutWithScale(
                    captured2 as ItemState,
                    captured1 as a2.s_2,
                    captured3 as v1.c_2,
                    o1 as n1.p_2,
                    n1.b0_2.J(385)
                )
                Unit
            }

            1 -> {
                // captured2 is the receiver; captured1 and captured3 become the first two
                // arguments of showContent.
                o2 as Int
                (captured2 as RouteScreen).showContent(
                    captured1 as a2.s_2,
                    captured3 as OrgRouteBuilder,
                    o1 as n1.p_2,
                    n1.b0_2.J(1)
                )
                Unit
            }

            2 -> {
                o2 as Int
                // Arguments follow the captures in their numbered order, then o1.
                app.compose.lambda.FeatureRationale(
                    captured1 as a2.s_2,
                    captured2 as Features.Id,
                    captured3 as PermissionsViewModel,
                    o1 as n1.p_2,
                    n1.b0_2.J(1)
                )
                Unit
            }

            3 -> {
                // This is the only branch that does not cast o2 to Int: o2 must be a PinConfig,
                // and the value from MarkerKt.P is returned as is.
                MarkerKt.P(
                    captured2 as BitmapDescriptor,
                    captured1 as View,
                    captured3 as PinConfig,
                    o1 as MarkerNode,
                    o2 as PinConfig
                )
            }

            4 -> {
                // In this layout captured3 is the back content, captured1 the front content and
                // captured2 maps the incoming constraints to the back's constraints; o1 is the
                // scope and o2 the constraints.
                val backContent = captured3 as v1.c_2
                val backConstraints = captured2 as Function1<Any?, Any?>
                val frontContent = captured1 as v1.c_2
                val scope = o1 as x2.w1_2
                val constraints = o2 as x3.a_2
                // The back slot is measured first, with the constraints returned by
                // backConstraints, taking rn.r_2.k0 of its measurables; its d value feeds the
                // front slot as backHeight, so the front cannot be measured before it.
                val back = (rn.r_2.k0(
                    scope.p0(
                        backContent,
                        d1.i0_2.Back
                    )
                ) as x2.n0_2).s((backConstraints.invoke(constraints) as x3.a_2).a)
                val backHeight = back.d.toFloat()
                val frontSlot = d1.i0_2.Front
                // d1.w0_2 captures frontContent, the constraints and backHeight, and the wrapper
                // on the next line becomes the front slot's content.
                val frontSlotContent = d1.w0_2(frontContent, constraints, backHeight)
                val measurables = scope.p0(v1.c_2(-344317043, frontSlotContent, true), frontSlot)
                // Each front measurable is measured with the unchanged incoming constraints, not
                // the back's; the list is pre-sized to the measurable count.
                val placeables = ArrayList<x2.f1_2>(measurables.size)
                val size = measurables.size
                for (index in 0 until size) {
                    placeables.add(
                        (measurables[index] as x2.n0_2).s(constraints.a)
                    )
                }
                // The size starts from the larger of x3.a_2.j or x3.a_2.i of the constraints and
                // back's c or d, then grows to the largest front c and d; e.g. j 100, back.c 250
                // and front widths 180 and 300 give width 300.
                var width = Math.max(x3.a_2.j(constraints.a), back.c)
                var height = Math.max(x3.a_2.i(constraints.a), back.d)
                val placeableCount = placeables.size
                for (index in 0 until placeableCount) {
                    val placeable = placeables[index]
                    width = Math.max(width, placeable.c)
                    height = Math.max(height, placeable.d)
                }
                // MultiCaseLambda with selector 3 gets the back placeable and the front
                // placeables.
                val placement = MultiCaseLambda(3, back, placeables)
                scope.u(width, height, rn.y_2.c, placement)
            }

            5 -> {
                // captured2 is an optional three-argument function for trailing actions; when null
                // the title gets no end padding and no actions are invoked.
                val modifier = captured1 as a2.s_2
                val actions = captured2 as Function3<Any?, Any?, Any?, Any?>?
                val title = captured3 as String
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                // shouldUpdate is false only when the two low bits of changed equal 2; it and the
                // lowest bit go to composerImpl.P, and the body runs only when P returns true,
                // otherwise composerImpl.S runs.
                val shouldUpdate = (changed and 3) != 2
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, shouldUpdate)) {
                    // Each n1.v_2.i call made under n1.v_2.f() is matched later by n1.v_2.h()
                    // under the same check, so any added call needs its partner.
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.calendar.CalendarBottomContent.<anonymous> (CalendarScaffold.kt:496)")
                    }
                    val padding = Dimens.largePadding
                    // Dimens.largePadding is passed twice to a_2.m together with the modifier.
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.m(modifier, padding, padding)
                    // The measure policy, local map and materialized modifier are computed before
                    // d0, then written by n1.b0_2.F in the order g, f, key hash, d.
                    val measurePolicy = i0.y_2.a(
                        i0.o_2.c,
                        a2.d_2.m,
                        composerImpl,
                        0
                    )
                    val keyHash = n1.b0_2.u(composerImpl)
                    // With a Long keyHash such as 0x1_00000002, xoring in its upper half gives
                    // 0x1_00000003, and toInt keeps 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = a2.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = z2.o_2.b
                    composerImpl.d0()
                    // When composerImpl.S is true the node factory goes to l, otherwise n0 is
                    // called; the same flag also forces the key-hash write below.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                    val setKeyHash = z2.o_2.j
                    // The key hash is written when composerImpl.S is true or when it differs from
                    // the value M() returns; otherwise the write is skipped.
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(
                        a2.p_2.a,
                        1.0f
                    )
                    // With actions present, the full-width title gets Dimens.smallPadding as the
                    // fourth value of a_2.p; the elvis only acts on the null branch, falling back
                    // to plain fullWidth.
                    val titleModifier = (if (actions != null) {
                        androidx.compose.foundation.layout.a_2.p(
                            fullWidth,
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens.smallPadding,
                            7
                        )
                    } else {
                        null
                    }) ?: fullWidth
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.calendar.TextStyles.<get-Month> (CalendarMonth.kt:277)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    // Typography comes from LocalTypography through composerImpl.k, and only its
                    // heading style is used for the title.
                    val typography = composerImpl.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val monthStyle = typography.heading
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // Besides the title, modifier, style and composer, the positional arguments
                    // are zero, null or false literals, with 65532 passed as given.
                    d1.ka_2.b(
                        title,
                        titleModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        monthStyle,
                        composerImpl,
                        0,
                        0,
                        65532
                    )
                    if (actions != null) {
                        // The two branches pass distinct keys to composerImpl.Z; actions receives
                        // i0.b_2.a, the composer and 6.
                        composerImpl.Z(-1447620188)
                        actions.invoke(i0.b_2.a, composerImpl, 6)
                    } else {
                        composerImpl.Z(-1465680819)
                    }
                    // r(false) and then r(true) run on both action branches, after the title and
                    // optional actions.
                    composerImpl.r(false)
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    // Reached when composerImpl.P returns false; none of the body above runs.
                    composerImpl.S()
                }
                Unit
            }

            6 -> {
                o2 as Int
                // feedbackBanner takes the captures in numbered order, with captured2 a plain
                // String.
                app.compose.wrappers.feedbackBanner(
                    captured1 as a2.s_2,
                    captured2 as String,
                    captured3 as FeedbackRateState,
                    o1 as n1.p_2,
                    n1.b0_2.J(1)
                )
                Unit
            }

            7 -> {
                o2 as Int
                // Here captured2 is a LayoutWeightElement and goes first, ahead of the list and
                // search states.
                app.jobs.list.Content(
                    captured2 as LayoutWeightElement,
                    captured1 as JobsListState,
                    captured3 as SearchState,
                    o1 as n1.p_2,
                    n1.b0_2.J(1)
                )
                Unit
            }

            8 -> {
                o2 as Int
                (captured2 as JobDetailsUiModule).Content(
                    captured1 as a2.s_2,
                    captured3 as JobDetailsSheet,
                    o1 as n1.p_2,
                    n1.b0_2.J(1)
                )
                Unit
            }

            9 -> {
                o2 as Int
                // captured3 is a no-argument callback passed through unchanged, and captured1 is
                // cast to String, not a2.s_2, in this branch.
                app.compose.screens.noteAttachmentPreviewDialog(
                    captured2 as SelectedNoteImage,
                    captured1 as String,
                    captured3 as () -> Unit,
                    o1 as n1.p_2,
                    n1.b0_2.J(1)
                )
                Unit
            }

            10 -> {
                // This branch builds a column of a screen title, a network banner and a state
                // switcher whose three callbacks all wrap state.
                val modifier = captured1 as a2.s_2
                val state = captured2 as JobDetailsState
                val statusHolder = captured3 as ThemeStateHolder
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                // empty is compared with what composerImpl.M() returns below; a match means a new
                // callback is built.
                val empty = n1.o_2.d
                val shouldUpdate = (changed and 3) != 2
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, shouldUpdate)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.jobdetails.view.Content.<anonymous> (JobDetailsView.kt:154)")
                    }
                    // The incoming modifier is extended with c_2.c via l, then passed with 5 to
                    // InsetModifiers.applyInsets.
                    val columnModifier = InsetModifiers.applyInsets(
                        modifier.l(androidx.compose.foundation.layout.c_2.c),
                        5
                    )
                    val measurePolicy = i0.y_2.a(
                        i0.o_2.c,
                        a2.d_2.m,
                        composerImpl,
                        0
                    )
                    val keyHash = n1.b0_2.u(composerImpl)
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = a2.a_2.c(columnModifier, composerImpl)
                    val nodeFactory = z2.o_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                    val setKeyHash = z2.o_2.j
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                    // SwitchFunction0(state, 25) is rebuilt and stored with k0 only when
                    // composerImpl.i(state) is true or M() returned empty; otherwise the value
                    // from M() is reused.
                    val titleChanged = composerImpl.i(state)
                    var onNavigate: Any? = composerImpl.M()
                    if (titleChanged || onNavigate == empty) {
                        onNavigate = SwitchFunction0(state, 25)
                        composerImpl.k0(onNavigate)
                    }
                    // ScreenTitle gets onNavigate as its fifth argument, with null for the four
                    // before it.
                    ScreenTitle(
                        null,
                        null,
                        null,
                        null,
                        onNavigate as () -> Unit,
                        0,
                        null,
                        null,
                        composerImpl,
                        0,
                        239
                    )
                    val bannerState = state.bannerState
                    // The banner spans the full width with 10.0f as the fourth value of a_2.p.
                    val bannerModifier =
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.c_2.d(
                                a2.p_2.a,
                                1.0f
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            10.0f,
                            7
                        )
                    val messages = state.messages
                    NetworkErrorBanners.Banner(
                        bannerState,
                        bannerModifier,
                        false,
                        messages,
                        composerImpl,
                        24624
                    )
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The switcher takes the column's remaining space through weight 1.0f with
                    // fill true.
                    val layoutWeightElement = LayoutWeightElement(1.0f, true)
                    // The not-found text is resolved through StringResources and handed to the
                    // switcher.
                    val notFoundText =
                        StringResources.stringResource(composerImpl, R.string.job_details_not_found)
                    val headerOptions = DataStatusHeaderOptions(
                        androidx.compose.foundation.layout.a_2.b(
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens.padding,
                            7
                        ),
                        1
                    )
                    val retryMessages = state.messages
                    // This repeats the i, M, k0 sequence used for onNavigate, here for
                    // DispatchAction(state, 25).
                    val refreshChanged = composerImpl.i(state)
                    var onRefresh: Any? = composerImpl.M()
                    if (refreshChanged || onRefresh == empty) {
                        onRefresh = DispatchAction(state, 25)
                        composerImpl.k0(onRefresh)
                    }
                    val refreshAction = onRefresh as () -> Unit
                    val itemChanged = composerImpl.i(state)
                    var onItem: Any? = composerImpl.M()
                    if (itemChanged || onItem == empty) {
                        // ActionDispatcher3 with selector 19 is cast to a one-argument function
                        // for the item callback.
                        onItem = ActionDispatcher3(state, 19)
                        composerImpl.k0(onItem)
                    }
                    val itemAction = onItem as Function1<Any?, Unit>
                    // The switcher gets the weight modifier, header options, the not-found text,
                    // statusHolder from captured3, the refresh and item callbacks and
                    // state.messages read a second time.
                    StateSwitchers.lazyColumnStateSwitcher(
                        layoutWeightElement,
                        null,
                        headerOptions,
                        DefaultStyles.PRIMARY_STYLE,
                        5,
                        null,
                        false,
                        notFoundText,
                        null,
                        statusHolder,
                        null,
                        refreshAction,
                        null,
                        null,
                        retryMessages,
                        itemAction,
                        composerImpl,
                        27648,
                        0,
                        13666
                    )
                    // Branch 10 calls no Z and ends with a single r(true).
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }

            11 -> {
                // This branch renders a status header: captured2 supplies the last-updated value,
                // captured1 the status type and captured3 the content padding.
                val statusHolder = captured2 as ThemeStateHolder
                val statusType = captured1 as DataStatusType
                val contentPadding = captured3 as i0.l1_2
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                val shouldUpdate = (changed and 3) != 2
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, shouldUpdate)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.status.DataStatusContainerTop.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DataStatusHeader.kt:271)")
                    }
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(
                        a2.p_2.a,
                        1.0f
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val palette = composerImpl.k(LocalPalette) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // The header is full width, drawn with palette.headerBackground and h2.l0_2.a,
                    // and padded with Dimens.padding through a_2.n. lastUpdated.value is cast to
                    // Long?, so a null passes through. The loading flag is true only for
                    // DataStatusType.LOADING.
                    DataStatusView(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.b(
                                fullWidth,
                                palette.headerBackground,
                                h2.l0_2.a
                            ),
                            Dimens.padding,
                            0.0f,
                            2
                        ),
                        statusHolder.lastUpdated.value as Long?,
                        contentPadding,
                        statusType == DataStatusType.LOADING,
                        composerImpl,
                        0
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }

            12 -> {
                o2 as Int
                // captured1 and captured3 are two no-argument callbacks behind the menu state from
                // captured2, and n1.b0_2.J(7) gives the last argument.
                app.projects.menu(
                    captured2 as FabMenuState,
                    captured1 as () -> Unit,
                    captured3 as () -> Unit,
                    o1 as n1.p_2,
                    n1.b0_2.J(7)
                )
                Unit
            }

            else -> {
                // In this layout captured1 is the start-stop button, captured3 the circle and
                // captured2 the texts. The button is measured first, then the circle is sized from
                // what is left above it, then the texts are fitted inside.
                val circleContent = captured3 as v1.c_2
                val textsContent = captured2 as v1.c_2
                val buttonContent = captured1 as v1.c_2
                val scope = o1 as x2.w1_2
                val constraints = o2 as x3.a_2
                // looseConstraints come from the packed value through x3.a_2.a with zeros and 10,
                // and only the button uses them.
                val looseConstraints = x3.a_2.a(constraints.a, 0, 0, 0, 0, 10)
                val gap = ElementGap
                val padding = Dimens.padding
                // inset is the converted sum of ElementGap and Dimens.padding; twice of it comes
                // off the circle's c and half of it off the text area height.
                val inset = scope.h0(gap + padding)
                val packed = constraints.a
                // heightOverWidth is g minus h of the packed constraints, floored at 0: g 900 and
                // h 600 give 300, while g 600 and h 900 give 0.
                val heightOverWidth = Math.max(0, x3.a_2.g(packed) - x3.a_2.h(packed))
                val largeWidth = ContentWidthLarge
                val smallWidth = ContentWidthSmall
                // extraSize rises one-for-one with heightOverWidth, minus half the converted gap
                // between the two content widths, and is added to the large width before e_2.p
                // with the small and large widths.
                val extraSize = heightOverWidth - scope.h0((largeWidth - smallWidth) / 2)
                val buttonSize = com.bumptech.glide.e_2.p(
                    scope.h0(largeWidth) + extraSize,
                    scope.h0(smallWidth),
                    scope.h0(largeWidth)
                )
                // The button slot gets buttonSize and the scope through StartStopButtonContent,
                // and its first measurable is taken with rn.r_2.k0.
                val buttonSlot = StartStopButtonContent(buttonContent, buttonSize, 8, scope)
                val button = (rn.r_2.k0(
                    scope.p0(v1.c_2(935306247, buttonSlot, true), "startStopButton")
                ) as x2.n0_2).s(looseConstraints)
                val maxWidth = x3.a_2.h(packed)
                // Example: h 600, g 900, buttonSize 200 and converted padding 40 give
                // heightAboveButton 800 and circleSize min(600, 840) = 600; a negative result is
                // floored at 0.
                val heightAboveButton = x3.a_2.g(packed) - buttonSize / 2
                var circleSize = Math.min(maxWidth, scope.h0(padding) + heightAboveButton)
                if (circleSize < 0) {
                    circleSize = 0
                }
                // circleSize is passed for both of the first two arguments.
                val circleConstraints = x3.b_2.b(circleSize, circleSize, 5)
                val circle = (rn.r_2.k0(
                    scope.p0(circleContent, "circle")
                ) as x2.n0_2).s(circleConstraints)
                // Example: circle.c 600 and inset 30 give innerSize 540; with button.d 200,
                // textAreaHeight is 540 - 100 - 15 = 425 and radius is 270.
                var innerSize = circle.c - inset * 2
                if (innerSize < 0) {
                    innerSize = 0
                }
                val textAreaHeight = innerSize - button.d / 2 - inset / 2
                val radius = innerSize / 2
                val textConstraints = x3.b_2.a(0, innerSize, 0, innerSize)
                val zeroTexts = ThemeLambda(3, textsContent)
                // innerSize goes in the upper 32 bits and textAreaHeight in the lower; masking
                // with 0xffffffff and toInt below gives back textAreaHeight exactly, even when it
                // is negative.
                val textBounds = (textAreaHeight.toLong() and 0xffffffffL) or (innerSize.toLong() shl 32)
                // The first pass measures the texts at full size, each against 0 to innerSize, and
                // the lower 32 bits of totalSizeOf are read as the total height.
                var texts: List<x2.f1_2> = scope.p0(v1.c_2(1817275691, zeroTexts, true), "textsZero")
                    .map { measurable -> (measurable as x2.n0_2).s(textConstraints) }
                var textsSize = totalSizeOf(texts)
                val textsHeight = (textsSize and 0xffffffffL).toInt()
                val maxTextsHeight = (textBounds and 0xffffffffL).toInt()
                // The content of the last scaled pass, which the final pass measures again. It
                // stays null while the texts fit at full size.
                var scaledContent: Any? = null
                // Texts taller than the circle allows are scaled down, all but the timer itself.
                if (textsHeight > maxTextsHeight) {
                    val scalableTexts = texts.filter { placeable ->
                        (placeable.w() as? x2.x_2)?.s() != TimerKind.TIMER
                    }
                    var scalableHeight = 0
                    for (placeable in scalableTexts) {
                        scalableHeight += placeable.d
                    }
                    // Example: textsHeight 500, maxTextsHeight 425 and 200 of it from timer lines
                    // leave scalableHeight 300, so scale is (425 - 200) / 300 = 0.75.
                    val scale = (maxTextsHeight - (textsHeight - scalableHeight)).toFloat() / scalableHeight
                    val scaledTexts = ScaledTextsContent(textsContent, scale)
                    scaledContent = scaledTexts
                    texts = scope.p0(v1.c_2(781228807, scaledTexts, true), "textResize")
                        .map { measurable -> (measurable as x2.n0_2).s(textConstraints) }
                    textsSize = totalSizeOf(texts)
                    // If the scaled texts still exceed maxTextsHeight, a pass with
                    // ReducedTextsContent at the same scale replaces them; no further pass
                    // follows.
                    if ((textsSize and 0xffffffffL).toInt() > maxTextsHeight) {
                        val reducedTexts = ReducedTextsContent(textsContent, scale)
                        scaledContent = reducedTexts
                        texts = scope.p0(v1.c_2(-439795742, reducedTexts, true), "textResize2")
                            .map { measurable -> (measurable as x2.n0_2).s(textConstraints) }
                        textsSize = totalSizeOf(texts)
                    }
                }
                val finalTextsHeight = (textsSize and 0xffffffffL).toInt()
                val centeredTop = (innerSize - finalTextsHeight) / 2
                // top centers the block, then lifts it by any overflow past maxTextsHeight:
                // innerSize 540 and height 400 give centeredTop 70, overflow 45 and top 25, while
                // height 300 keeps top 120.
                var top = centeredTop - Math.max(0, finalTextsHeight + centeredTop - maxTextsHeight)
                // The final pass re-measures each line, at the scale of the last pass, against its
                // own chord width instead of the full innerSize.
                val adjustedTexts = scaledContent ?: ContentSlot(textsContent, 2, 0.toByte())
                // Each line is limited to the circle's chord width at its top and bottom edge.
                val placedTexts = scope.p0(v1.c_2(768935280, adjustedTexts, true), "textsAdjusted")
                    .mapIndexed { index, measurable ->
                        val topOffset = top - radius
                        // Example: radius 270, top 25 and a line of height 60 give offsets -245
                        // and -185 and chords 2*round(sqrt(12875)) = 226 and 2*round(sqrt(38675))
                        // = 394, so the width is 226.
                        val radiusSquared = radius * radius
                        val topChord = Math.sqrt(
                            Math.max(0, radiusSquared - topOffset * topOffset).toDouble()
                        ).roundToInt() * 2
                        // texts[index] comes from the last earlier pass, so this pass must yield
                        // no more measurables than texts. top then advances by the new placeable's
                        // d, so each line starts where the previous one ends.
                        val bottomOffset = top + texts[index].d - radius
                        var chordWidth = Math.min(
                            topChord,
                            Math.sqrt(
                                Math.max(0, radiusSquared - bottomOffset * bottomOffset).toDouble()
                            ).roundToInt() * 2
                        )
                        if (chordWidth < 0) {
                            chordWidth = 0
                        }
                        val placeable = (measurable as x2.n0_2).s(x3.b_2.a(0, chordWidth, 0, innerSize))
                        val positioned = Pair(placeable, top)
                        top += placeable.d
                        positioned
                    }
                val circleHeight = circle.d
                // Example: button.d 200, circle.d 600 and converted padding 40 give 100 + 600 - 80
                // = 620; a negative result becomes 0, and the width is h of the packed
                // constraints.
                val layoutHeight = button.d / 2 + circleHeight - scope.h0(Dimens.padding) * 2
                val height = if (layoutHeight >= 0) layoutHeight else 0
                val width = x3.a_2.h(packed)
                // TimerPlacement gets the circle, constraints, button, the texts paired with their
                // tops and the inset, and scope.u returns the result.
                val placement = TimerPlacement(circle, constraints, button, placedTexts, inset)
                scope.u(width, height, rn.y_2.c, placement)
            }
        }
    }

    // flags is not used
    constructor(captured1: a2.s_2?, captured2: Any?, captured3: Any?, flags: Int, kind: Int) {
        // Unlike the first constructor, this one takes kind as its last argument.
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * This constructor takes captured2 first and kind second; the fields end up the same as with
     * the other constructors.
     */
    constructor(captured2: Any?, kind: Int, captured1: Any?, captured3: Any?) {
        this.kind = kind
        this.captured2 = captured2
        this.captured1 = captured1
        this.captured3 = captured3
    }

    // flags is not used
    constructor(captured2: Any?, captured1: Any?, captured3: Any?, flags: Int, kind: Int) {
        // Here captured2 comes before captured1 and kind comes last.
        this.kind = kind
        this.captured2 = captured2
        this.captured1 = captured1
        this.captured3 = captured3
    }

    /**
     * Types the first and third arguments as v1.c_2? and the middle one as qn.g_2?, matching
     * branch 4 and the else branch, which cast captured1 and captured3 to v1.c_2.
     */
    constructor(captured3: v1.c_2?, captured2: qn.g_2?, captured1: v1.c_2?, kind: Int) {
        this.kind = kind
        this.captured3 = captured3
        this.captured2 = captured2
        this.captured1 = captured1
    }
}
