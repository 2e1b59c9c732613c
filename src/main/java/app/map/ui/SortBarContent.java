/*
 * Composable bodies chosen by index. Index 0 draws a route toolbar for the selected item, passing
 * it when it is a Member2 and null otherwise. Any other index shows a sort-by selection dialog
 * while the map state holds a member sorting dialog state. Both branches skip their body when the
 * composer reports no change.
 */
package app.map.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.map.sheet.MapComponentsKt;
import app.resources.StringResources;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.support.Modifier2;
import app.support.ModifierCompanion;
import app.ui2.UiEffects;
import com.obleza.Norsarix.R;

public final class SortBarContent implements Function2 {
    public final int index;
    public final State mapState;

    public SortBarContent(State state, int index) {
        this.index = index;
        mapState = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Only 0 is a distinct case, and every other index falls through to the dialog branch.
        switch (index) {
            case 0: {
                boolean notSkipped = (changed & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(changed & 1, notSkipped)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.map.view.Content2.<anonymous>.<anonymous> (MapView.kt:401)");
                    }
                    Modifier2 modifier = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.instance, 1.0f);
                    Identified selected = mapState.selectedItem;
                    // A selection that is not a Member2 is passed as null, so the toolbar is drawn
                    // even without a member.
                    MapComponentsKt.RouteToolbar(modifier, selected instanceof Member2 ? (Member2) selected : null, impl, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean notSkipped = (changed & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(changed & 1, notSkipped)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.map.view.RootContent.<anonymous> (MapView.kt:146)");
                    }
                    MemberSortingDialogState memberSortingDialogState = mapState.memberSortingDialogState;
                    // The two branches open replace groups with different keys. Switching between
                    // a present and an absent dialog state therefore replaces the group instead of
                    // reusing its slots, and endGroup closes whichever group was started.
                    if (memberSortingDialogState == null) {
                        impl.startReplaceGroup(1267390645);
                    } else {
                        impl.startReplaceGroup(1267390646);
                        // The dialog receives the localized title, along with the current choice,
                        // the options and the select and cancel callbacks from the dialog state.
                        // Its rows are drawn by SortOptionRow.content.
                        UiEffects.DEFAULT_CONSUMER.SelectionDialog(StringResources.stringResource(impl, R.string.common_sort_by), memberSortingDialogState.selectedOption, memberSortingDialogState.options, memberSortingDialogState.onSelected, memberSortingDialogState.onCancel, SortOptionRow.content, impl, 1769472);
                    }
                    impl.endGroup(false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
