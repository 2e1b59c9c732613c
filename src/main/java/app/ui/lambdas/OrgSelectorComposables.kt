/*
 * Lays out a screen for choosing an organization. OrgSelectorScreen reads the view model's
 * uiState, installs a lifecycle effect and a route effect bound to onScreenAppear, and hands the
 * current OrgSelectState to Content. The first Content reads isImeVisible and passes its negation
 * as optionsVisible to the second Content. That Content stacks an animated header, a search bar,
 * the weighted OrgList and a bottom column of create and join rows with a footer button. OrgList
 * merges organizations and requests into one list for LazyColumnStateSwitcher, and RequestItem
 * draws one pending request row. Each function builds a dirty bit mask, runs its body only when
 * composerImpl.P returns true, and stores a Recompose object on the scope from composerImpl.t().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import android.content.res.Configuration
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.obleza.Norsarix.R

abstract class OrgSelectorComposables {

    companion object {
        const val STABILITY = 0
        const val LAMBDA_STABILITY = 0

        /**
         * Created once when the companion loads and shared by every call to the second Content,
         * where it becomes the content of the footer HsTextButton.
         */
        @JvmField
        val contentLambdaFirst: v1.c_2 = v1.c_2(447556055, ComposableSingletonContents(0), false)

        /**
         * Wraps branch 0 of ComposableSingletonLambdas (lazyColumnSwitcherItem). Its first
         * argument, -1412105478, is the same number as in that branch's n1.v_2.i label. OrgList
         * passes it to LazyColumnStateSwitcher.
         */
        @JvmField
        val contentLambdaSecond: v1.c_2 = v1.c_2(-1412105478, ComposableSingletonLambdas(0), false)

        @JvmStatic
        fun Content(modifier: a2.s_2, state: OrgSelectState, composer: n1.p_2, i: Int) {
            val composerImpl = composer as n1.u_2
            composerImpl.b0(1360074953)
            // The modifier takes bits 1-2 (4 when composerImpl.g returns true, else 2) and the
            // state takes bits 4-5 (32 or 16), all OR'd with the caller's i. Both checks always
            // run here, unlike in the second Content.
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or i or (if (composerImpl.i(state)) 32 else 16)
            // 0x13 is 19, covering bits 0, 1 and 4, and 18 is 2 + 16. With i = 0 and both checks
            // false, dirty is 18 and the second argument is false. If g returns true, dirty holds
            // 4 instead of 2, dirty and 0x13 becomes 16, and the argument turns true.
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.orgselector.view.Content (OrgSelectorScreen.kt:73)")
                }
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.compose.foundation.layout.<get-isImeVisible> (WindowInsets.android.kt:289)")
                }
                // isImeVisible comes from a7.o_2.q(composerImpl).c.f(), and the second Content
                // receives its negation as optionsVisible.
                val isImeVisible = a7.o_2.q(composerImpl).c.f()
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                // dirty and 0x7e keeps bits 1-6, the modifier and state flags, and clears bit 0
                // and bits 7-8. Because (i and 0x180) is then 0, the second Content always
                // computes its own optionsVisible bits.
                Content(modifier, state, !isImeVisible, composerImpl, dirty and 0x7e)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // ContentRecompose captures the incoming i rather than dirty, together with
                // modifier and state.
                scope.d = ContentRecompose(modifier, i, 0, state)
            }
        }

        @JvmStatic
        fun Content(modifier: a2.s_2, state: OrgSelectState, optionsVisible: Boolean, composer: n1.p_2, i: Int) {
            val composerImpl = composer as n1.u_2
            composerImpl.b0(800951845)
            // When the caller already set bits 1-2 ((i and 6) != 0), the modifier check is skipped
            // and those bits come from i. The state bits 32/16 are always added.
            var dirty = (if ((i and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or i else i) or
                (if (composerImpl.i(state)) 32 else 16)
            // Bits 7-8 carry optionsVisible: 256 when composerImpl.h returns true, else 128. They
            // are computed only when the caller left both bits clear.
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(optionsVisible)) 256 else 128)
            }
            // 0x93 is 147, covering bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128. dirty = 2 | 16 |
            // 128 gives false. If h had returned true, dirty would be 2 | 16 | 256, dirty and 0x93
            // would be 18, and the argument would be true.
            if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.orgselector.view.Content (OrgSelectorScreen.kt:79)")
                }
                val configuration = composerImpl.k(LocalConfiguration) as Configuration
                val verticalArrangement = i0.o_2.c
                val horizontalAlignment = a2.d_2.m
                // i0.o_2.c and a2.d_2.m feed both this outer column policy and actionsPolicy
                // below, so changing either value changes both columns.
                val columnPolicy = i0.y_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val compositeKey = n1.b0_2.u(composerImpl)
                // Folds the 64-bit key into an Int by xoring its high half into its low half. For
                // example, key 0x0000000100000002 gives 2 xor 1 = 3.
                val compositeKeyHash = (compositeKey xor (compositeKey ushr 32)).toInt()
                val localMap = composerImpl.m()
                val materialized = a2.a_2.c(modifier, composerImpl)
                val constructor = z2.o_2.b
                composerImpl.d0()
                // The field composerImpl.S chooses between l(constructor) and n0(). The same field
                // forces x3.i_2.u below even when M() already equals the hash.
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = z2.o_2.g
                // The values are applied in this order: measure policy, local map, the key hash
                // (conditionally), then the modifier. The bottom column and RequestItem repeat the
                // same order.
                n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
                val setLocalMap = z2.o_2.f
                n1.b0_2.F(setLocalMap, localMap, composerImpl)
                val setCompositeKeyHash = z2.o_2.j
                if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                    x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = z2.o_2.d
                n1.b0_2.F(setModifier, materialized, composerImpl)
                // The animated block gets optionsVisible first and AnimatedHeaderContent built
                // from configuration and state. (dirty shr 3) and 0x70 moves the optionsVisible
                // bits 7-8 down to bits 4-5 before 0x180006 is OR'd in.
                androidx.compose.animation.b_2.d(
                    optionsVisible, null, null, null, null,
                    v1.d_2.e(136808855, AnimatedHeaderContent(0, configuration, state), composerImpl),
                    composerImpl, (dirty shr 3) and 0x70 or 0x180006
                )
                val spacing = app.theme.Dimens.contentSpacing
                val companion = a2.p_2.a
                val searchBarModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 20f, 0.0f, spacing, 5),
                    app.theme.ThemeValues.dimensions(composerImpl).screen.horizontalPadding, 0.0f, 2
                )
                // The search bar shows state.searchQuery and reports edits through
                // state.onSearchQueryChange. Its modifier adds 20f and Dimens.contentSpacing
                // through a_2.p and the screen horizontal padding through a_2.n.
                val onSearchQueryChange = state.onSearchQueryChange
                ui.search.SearchBars.HsSearchBar(
                    searchBarModifier, state.searchQuery, onSearchQueryChange,
                    ct.d_2.L(composerImpl, R.string.search_bar_placeholder), false, composerImpl, 0
                )
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the list weight 1.0f with fill set, so it
                // takes the height left over by the search bar and the bottom column.
                OrgList(
                    LayoutWeightElement(1.0f, true), state.organizations, state.requests,
                    state.onSelectOrganization, composerImpl, 0
                )
                // Bottom column with the create/join actions and the footer button.
                val actionsPolicy = i0.y_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val actionsKey = n1.b0_2.u(composerImpl)
                val actionsKeyHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                val actionsLocalMap = composerImpl.m()
                val actionsModifier = a2.a_2.c(companion, composerImpl)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.n0()
                }
                n1.b0_2.F(setMeasurePolicy, actionsPolicy, composerImpl)
                n1.b0_2.F(setLocalMap, actionsLocalMap, composerImpl)
                if (composerImpl.S || composerImpl.M() != actionsKeyHash) {
                    x3.i_2.u(actionsKeyHash, composerImpl, actionsKeyHash, setCompositeKeyHash)
                }
                n1.b0_2.F(setModifier, actionsModifier, composerImpl)
                val createTint = app.theme.ThemeValues.colors(composerImpl).primary
                val iconSize = 32f
                // Both action rows use iconSize 32f and the trailing integers 48 and 69. The
                // create row takes the primary colour and ic_plus and calls
                // state.onCreateOrganization.
                app.coroutines.util.ActionRows.ActionRow(
                    null, iconSize, null, createTint,
                    com.bumptech.glide.e_2.N(R.drawable.ic_plus, composerImpl, 0),
                    ct.d_2.L(composerImpl, R.string.org_selector_create_org), null,
                    state.onCreateOrganization, composerImpl, 48, 69
                )
                // c4.a_2.c sits between the two rows with the divider colour, 90f and the integers
                // 3072 and 5.
                c4.a_2.c(null, app.theme.ThemeValues.colors(composerImpl).divider, 0.0f, 90f, composerImpl, 3072, 5)
                // The join row takes the secondary colour and ic_forward_arrow and calls
                // state.onJoinOrganization.
                app.coroutines.util.ActionRows.ActionRow(
                    null, iconSize, null, app.theme.ThemeValues.colors(composerImpl).secondary,
                    com.bumptech.glide.e_2.N(R.drawable.ic_forward_arrow, composerImpl, 0),
                    ct.d_2.L(composerImpl, R.string.org_selector_join_org), null,
                    state.onJoinOrganization, composerImpl, 48, 69
                )
                // The footer button has contentSpacing above, the screen bottom padding below and
                // the horizontal padding on both sides, and is aligned by
                // HorizontalAlignElement(a2.d_2.n). It calls state.onFooterButtonClick and shows
                // contentLambdaFirst.
                app.ui.HsComponents.HsTextButton(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.p(
                            companion, 0.0f, spacing, 0.0f,
                            app.theme.ThemeValues.dimensions(composerImpl).screen.bottomPadding, 5
                        ),
                        app.theme.ThemeValues.dimensions(composerImpl).screen.horizontalPadding, 0.0f, 2
                    ).l(HorizontalAlignElement(a2.d_2.n)),
                    false, state.onFooterButtonClick, contentLambdaFirst, composerImpl, 3072, 2
                )
                // Here x3.i_2.y(composerImpl, true, true), not the n1.v_2.f() check used
                // elsewhere, decides whether the final n1.v_2.h() runs.
                if (x3.i_2.y(composerImpl, true, true)) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // ContentBodyRecompose captures modifier, state, optionsVisible and the incoming
                // i.
                scope.d = ContentBodyRecompose(modifier, state, optionsVisible, i)
            }
        }

        @JvmStatic
        fun OrgList(
            modifier: a2.s_2,
            orgs: List<*>,
            requests: List<*>,
            onSelectOrg: Function1<*, *>,
            composer: n1.p_2,
            i: Int,
        ) {
            // The M() results below are compared against this n1.o_2.d value by identity (===)
            // before any new object is built.
            val empty = n1.o_2.d
            val composerImpl = composer as n1.u_2
            composerImpl.b0(419291464)
            // Each input sets its own bit pair from a composerImpl check: modifier 4/2, orgs
            // 32/16, requests 256/128 and onSelectOrg 2048/1024. All are OR'd with i.
            val dirty = i or (if (composerImpl.g(modifier)) 4 else 2) or (if (composerImpl.i(orgs)) 32 else 16) or
                (if (composerImpl.i(requests)) 256 else 128) or (if (composerImpl.i(onSelectOrg)) 2048 else 1024)
            // 0x493 is 1171, covering bits 0, 1, 4, 7 and 10, and 1170 is 2 + 16 + 128 + 1024.
            // With i = 0 and all four checks false, dirty is 1170 and the argument is false. Any
            // true check moves its bit outside the mask, so the argument becomes true.
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.orgselector.view.OrgList (OrgSelectorScreen.kt:199)")
                }
                // orgs come first and requests after, each in its given order, and duplicates stay
                // as separate entries. A new list object is built on every run of the body.
                val arrayList = ArrayList<Any?>()
                arrayList.addAll(orgs)
                arrayList.addAll(requests)
                // Only orgs.isEmpty() is passed, so a screen with pending requests but no
                // organizations still passes true as the third argument.
                val switcherState = app.gridstatus.StateSwitchers.rememberSwitcherState(false, false, orgs.isEmpty(), false, composerImpl)
                val stringResource = ct.d_2.L(composerImpl, R.string.org_selector_no_content)
                val defaultHeaderModel = app.gridstatus.SwitcherHeaderOptions.DEFAULT
                val itemsChanged = composerImpl.i(arrayList)
                var keyFactory = composerImpl.M()
                // A new OrgListItemKey over arrayList is built and given to k0 when itemsChanged
                // is true or M() returned empty. Otherwise the object from M() is reused as the
                // key function.
                if (itemsChanged || keyFactory === empty) {
                    keyFactory = OrgListItemKey(arrayList, 0)
                    composerImpl.k0(keyFactory)
                }
                val itemKey = keyFactory as fo.m
                // OrgListItemContent captures arrayList and onSelectOrg, so item content and keys
                // both index the same merged list.
                val composableLambdaOrgList = v1.d_2.e(-581046377, OrgListItemContent(arrayList, onSelectOrg), composerImpl)
                var refreshAction = composerImpl.M()
                // There is no input check here, so OrgListRefreshAction(0) is built only when M()
                // returns empty. It captures nothing from this call.
                if (refreshAction === empty) {
                    refreshAction = OrgListRefreshAction(0)
                    composerImpl.k0(refreshAction)
                }
                val onRefresh = refreshAction as fo.a_2
                // The switcher receives the merged list, the key and item lambdas,
                // SwitcherHeaderOptions.DEFAULT, contentLambdaSecond, the no-content string,
                // switcherState and onRefresh. (dirty and 0xe) forwards only the modifier bits,
                // with 0xc06000 OR'd in.
                app.gridstatus.StateSwitchers.LazyColumnStateSwitcher(
                    modifier, arrayList, null, itemKey, composableLambdaOrgList, null, defaultHeaderModel,
                    contentLambdaSecond, 0, null, false, stringResource, null, switcherState, null, onRefresh,
                    null, null, null, composerImpl, (dirty and 0xe) or 0xc06000, 196614, 480036
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // OrgListRecompose captures all four inputs and the incoming i.
                scope.d = OrgListRecompose(modifier, orgs, requests, onSelectOrg, i, 0)
            }
        }

        @JvmStatic
        fun OrgSelectorScreen(modifier: a2.s_2, viewModel: OrgSelectorViewModel, composer: n1.p_2, i: Int) {
            val empty = n1.o_2.d
            val composerImpl = composer as n1.u_2
            composerImpl.b0(1399813503)
            // The bit layout and mask test match the first Content: modifier in bits 1-2 and
            // viewModel in bits 4-5.
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or i or (if (composerImpl.i(viewModel)) 32 else 16)
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.orgselector.view.OrgSelectorScreen (OrgSelectorScreen.kt:59)")
                }
                // State comes from viewModel.uiState through n1.b0_2.o, and getValue() below reads
                // its current value.
                val state = n1.b0_2.o(viewModel.uiState, composerImpl)
                val lifecycleOwner = composerImpl.k(LocalLifecycleOwner) as androidx.lifecycle.a0_2
                // The non-short-circuit or makes both composerImpl.i calls run every time. The
                // LifecycleObserverEffect is rebuilt when either returns true or M() returned
                // empty.
                val inputsChanged = composerImpl.i(lifecycleOwner) or composerImpl.i(viewModel)
                var lifecycleEffect = composerImpl.M()
                if (inputsChanged || lifecycleEffect === empty) {
                    lifecycleEffect = app.callbacks.LifecycleObserverEffect(3, lifecycleOwner, viewModel, null)
                    composerImpl.k0(lifecycleEffect)
                }
                // The same lifecycleOwner is both captured inside the effect and passed to
                // n1.b0_2.g beside it.
                n1.b0_2.g(lifecycleEffect as fo.m, lifecycleOwner, composerImpl)
                // dirty and 0xe forwards only the modifier bits, so the first Content checks the
                // OrgSelectState itself.
                Content(modifier, state.getValue() as OrgSelectState, composerImpl, dirty and 0xe)
                val viewModelChanged = composerImpl.i(viewModel)
                var onScreenAppear = composerImpl.M()
                if (viewModelChanged || onScreenAppear === empty) {
                    // The reference names viewModel's onScreenAppear method by its name and the
                    // JVM descriptor ()V, meaning no arguments and no return value. It is rebuilt
                    // only when the viewModel check returns true or M() returned empty.
                    val reference = ScreenAppearReference(
                        0, viewModel, OrgSelectorViewModel::class.java,
                        "onScreenAppear", "onScreenAppear()V", 0, 0
                    )
                    composerImpl.k0(reference)
                    onScreenAppear = reference
                }
                // RouteLaunchedEffect receives the reference cast to fo.a_2.
                app.ui2.RouteEffects.RouteLaunchedEffect(onScreenAppear as fo.a_2, composerImpl, 0)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // ScreenRecompose captures modifier, the incoming i and viewModel.
                scope.d = ScreenRecompose(modifier, i, 0, viewModel)
            }
        }

        @JvmStatic
        fun RequestItem(modifier: a2.s_2, orgName: String, composer: n1.p_2, i: Int) {
            val composerImpl = composer as n1.u_2
            composerImpl.b0(989247426)
            val modifierDirty: Int
            // Bits 1-2 come from i when the caller set them, otherwise from
            // composerImpl.g(modifier).
            if ((i and 6) == 0) {
                modifierDirty = i or (if (composerImpl.g(modifier)) 4 else 2)
            } else {
                modifierDirty = i
            }
            // Bits 4-5 for orgName follow the same rule, tested with 0x30.
            val dirty = if ((i and 0x30) == 0) modifierDirty or (if (composerImpl.g(orgName)) 32 else 16) else modifierDirty
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.orgselector.view.RequestItem (OrgSelectorScreen.kt:252)")
                }
                val start = i0.o_2.a
                val centerVertically = a2.d_2.k
                // The row uses i0.o_2.a, a2.d_2.k and flag 48. The avatar and a text column follow
                // inside it, and the column holds a nested status row: three layout groups in
                // total.
                val rowPolicy = i0.t1_2.a(start, centerVertically, composerImpl, 48)
                val rowKey = n1.b0_2.u(composerImpl)
                val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocalMap = composerImpl.m()
                val rowModifier = a2.a_2.c(modifier, composerImpl)
                val constructor = z2.o_2.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = z2.o_2.g
                n1.b0_2.F(setMeasurePolicy, rowPolicy, composerImpl)
                val setLocalMap = z2.o_2.f
                n1.b0_2.F(setLocalMap, rowLocalMap, composerImpl)
                val setCompositeKeyHash = z2.o_2.j
                if (composerImpl.S || composerImpl.M() != rowKeyHash) {
                    x3.i_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = z2.o_2.d
                n1.b0_2.F(setModifier, rowModifier, composerImpl)
                val companion = a2.p_2.a
                // The avatar is ic_dummy_join_avatar with the content description "avatar", sized
                // through c_2.n with 32f.
                val avatarModifier = androidx.compose.foundation.layout.c_2.n(companion, 32f)
                c4.a_2.e(
                    com.bumptech.glide.e_2.N(R.drawable.ic_dummy_join_avatar, composerImpl, 0), "avatar",
                    avatarModifier, null, null, 0.0f, null, composerImpl, 432, 120
                )
                // Of the four padding values only the first, 10f, is non-zero, and 14 is the last
                // argument.
                val columnPadding = androidx.compose.foundation.layout.a_2.p(companion, 10f, 0.0f, 0.0f, 0.0f, 14)
                val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
                val columnKey = n1.b0_2.u(composerImpl)
                val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocalMap = composerImpl.m()
                val columnModifier = a2.a_2.c(columnPadding, composerImpl)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.n0()
                }
                n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
                n1.b0_2.F(setLocalMap, columnLocalMap, composerImpl)
                if (composerImpl.S || composerImpl.M() != columnKeyHash) {
                    x3.i_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                n1.b0_2.F(setModifier, columnModifier, composerImpl)
                // (dirty shr 3) and 0xe moves orgName's bits 4-5 down to bits 1-2, matching
                // orgName's position as the first argument.
                app.ui.HsComponents.HsSingleLineText(
                    orgName, null, 0L, 0L, null, 0L, 0, false, null,
                    app.theme.ThemeValues.typography(composerImpl).captionMedium, composerImpl, (dirty shr 3) and 0xe, 1022
                )
                val statusPolicy = i0.t1_2.a(start, centerVertically, composerImpl, 48)
                val statusKey = n1.b0_2.u(composerImpl)
                val statusKeyHash = (statusKey xor (statusKey ushr 32)).toInt()
                val statusLocalMap = composerImpl.m()
                val statusModifier = a2.a_2.c(companion, composerImpl)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.n0()
                }
                n1.b0_2.F(setMeasurePolicy, statusPolicy, composerImpl)
                n1.b0_2.F(setLocalMap, statusLocalMap, composerImpl)
                if (composerImpl.S || composerImpl.M() != statusKeyHash) {
                    x3.i_2.u(statusKeyHash, composerImpl, statusKeyHash, setCompositeKeyHash)
                }
                n1.b0_2.F(setModifier, statusModifier, composerImpl)
                // Both status texts pass 2 in the seventh slot and 12582912, 0 and 3962 as
                // trailing integers. The first uses the accent colour and the second the danger
                // colour, with a 4f SeparatorCircle between them.
                app.ui.HsComponents.HsText(
                    ct.d_2.L(composerImpl, R.string.org_selector_request_sent), null,
                    app.theme.ThemeValues.colors(composerImpl).accent, 0L, null, 0L, 2, false, 0, 0, null,
                    app.theme.ThemeValues.typography(composerImpl).captionRegular, composerImpl, 12582912, 0, 3962
                )
                app.ui.HsComponents.SeparatorCircle(
                    null, 4f, androidx.compose.foundation.layout.a_2.a(app.theme.Dimens.smallSpacing, 0.0f, 2),
                    0L, null, composerImpl, 48, 25
                )
                app.ui.HsComponents.HsText(
                    ct.d_2.L(composerImpl, R.string.org_selector_pending_approval), null,
                    app.theme.ThemeValues.colors(composerImpl).danger, 0L, null, 0L, 2, false, 0, 0, null,
                    app.theme.ThemeValues.typography(composerImpl).captionRegular, composerImpl, 12582912, 0, 3962
                )
                // Three r(true) calls, matching the three d0() calls above for the row, the text
                // column and the status row.
                composerImpl.r(true)
                composerImpl.r(true)
                composerImpl.r(true)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // RequestItemRecompose captures modifier, the incoming i and orgName.
                scope.d = RequestItemRecompose(modifier, i, 0, orgName)
            }
        }
    }
}
