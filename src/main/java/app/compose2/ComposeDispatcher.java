package app.compose2;

import components.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;

import graphics.AvatarShape;

import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.ComposerUtils;

import overview.ScreenshotsViewKt;

import tabs.SegmentedTabSwitcher;

import composables.ComposableLambda;

/**
 * One replayable composable call for three targets, chosen by kind: 0 LabelItem, 1 SegmentedTabs,
 * 2 ComponentWithTextBox. What each field holds depends on kind.
 */
public final class ComposeDispatcher implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public final Object third;
    public final int flags;

    public ComposeDispatcher(Modifier2 first, List second, int changed, Function1 third, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Kind 0. second holds the icon id, and changed goes to LabelItem as a plain value.
     */
    public ComposeDispatcher(String first, int changed, Integer second, Function0 third, int flags) {
        this.kind = 0;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Kind 2 stores the text in first and the content in second, the reverse of the parameter
     * order. invoke reads them back the same way.
     */
    public ComposeDispatcher(ComposableLambda first, String second, AvatarShape third, int changed, int flags) {
        this.kind = 2;
        this.second = first;
        this.first = second;
        this.third = third;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String labelValue = (String) this.first;
                Integer iconId = (Integer) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composerInstance = (Composer) composer;
                ((Integer) changed).intValue();
                // Bit 1 is forced on before the update. For example, flags 6 become 7.
                int newFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ValueHolder.LabelItem(labelValue, this.changed, iconId, onClick, composerInstance, newFlags);
                break;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) this.first;
                List tabs = (List) this.second;
                Function1 onTabSelected = (Function1) this.third;
                Composer composerInstance = (Composer) composer;
                ((Integer) changed).intValue();
                int newFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // changed is passed as a plain value here, and only flags go through
                // updateChangedFlags.
                SegmentedTabSwitcher.SegmentedTabs(modifier, tabs, this.changed, onTabSelected, composerInstance, newFlags);
                break;
            }
            default: {
                ComposableLambda content = (ComposableLambda) this.second;
                String text = (String) this.first;
                AvatarShape position = (AvatarShape) this.third;
                Composer composerInstance = (Composer) composer;
                ((Integer) changed).intValue();
                ScreenshotsViewKt.ComponentWithTextBox(
                    content,
                    text,
                    position,
                    composerInstance,
                    ComposerUtils.updateChangedFlags(this.changed | 1),
                    this.flags
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
