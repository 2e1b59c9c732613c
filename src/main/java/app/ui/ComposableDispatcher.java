/*
 * Renders one of nine composables with three captured objects, chosen by mode: placeholder
 * container, item, scroll bar, image viewer, theme state switcher, content host, welcome screen,
 * title view, or navigation action effect. The field names describe few of these roles, and the
 * casts in each branch set what each slot must hold. Every branch except the item branch passes
 * changedFlags(this.flags | 1). The item branch passes changedFlags(1) and hands this.flags over
 * separately as its last argument.
 */
package app.ui;

import app.navigation4.ActionHandler;
import app.compose.util.UiHelpers;
import app.compose.util2.ComposeUtilsKt;
import app.composable.ComposableLambda;
import app.content.ArgumentHolder;
import app.content.ItemContent;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.gridstatus.StateSwitchers;
import app.gridstatus.ThemeStateHolder;
import app.host.ContentHost;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.schedules.ScheduleStatus2;
import app.screens2.SignInViewModel;
import app.scrollbar.ScrollBarKt;
import app.support.Modifier2;
import app.ui3.ScrollState;

import com.obleza.feature.imageviewer.api.ImageViewerArgument;

import kotlin.jvm.functions.Function1;

import signin.ui.SignInViews;
import signin.ui.WelcomeState;

public final class ComposableDispatcher implements Function2 {
    /**
     * First captured object: a Modifier2 in most modes, a Function0 in mode 2, a ContentHost in
     * mode 5, and an ActionHandler in the default branch.
     */
    public final Object zoomState;
    public final int flags;

    /**
     * Second captured object: for example an ArgumentHolder in mode 1, a String in mode 7, and an
     * Object[] of arguments in the default branch.
     */
    public final Object placeholder;
    /**
     * Third captured object: usually a ComposableLambda or a callback, a ScheduleStatus2 in mode
     * 7, and the error Function2 in the default branch.
     */
    public final Object content;

    /**
     * Any value above 7 falls into the navigation action effect branch.
     */
    public final int mode;


    /**
     * Creates the item variant; the fourth argument is not used.
     */
    public ComposableDispatcher(Modifier2 zoomState, ArgumentHolder placeholder, Function1 content, int ignoredFlags, int flags) {
        // This constructor always selects mode 1, the item branch, and stores flags for showItem's
        // final argument.
        this.mode = 1;

        this.zoomState = zoomState;
        this.placeholder = placeholder;
        this.content = content;

        this.flags = flags;
    }

    public ComposableDispatcher(Object zoomState, Object placeholder, Object content, int flags, int mode) {
        this.mode = mode;

        this.zoomState = zoomState;
        this.placeholder = placeholder;
        this.content = content;

        this.flags = flags;

    }


    @Override
    public Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0: {
                Modifier2 ref = (Modifier2) this.zoomState;
                int flg0g1 = this.flags;
                int changedFlags = ComposerUtils.changedFlags(flg0g1 | 1);
                PlaceholderEffects.placeholderContainer(ref, (Modifier2) this.placeholder, (ComposableLambda) this.content, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                Modifier2 shape = (Modifier2) this.zoomState;
                ArgumentHolder data2 = (ArgumentHolder) this.placeholder;

                Function1 onClick = (Function1) this.content;
                Composer composer2 = (Composer) composer;
                // Calling getClass on the incoming flags throws NullPointerException if it is
                // null; its value is otherwise unused. Modes 2 to 6 do the same, while mode 0
                // skips this check.
                flags.getClass();
                int changedFlags0 = ComposerUtils.changedFlags(1);
                // Here the changed flags come from the constant 1 rather than this.flags, and
                // this.flags is passed unchanged as the final argument.
                ItemContent.showItem(shape, data2, onClick, composer2, changedFlags0, this.flags);
                return Unit.INSTANCE;
            }

            case 2: {
                Function0 data = (Function0) this.zoomState;

                ScrollState ins = (ScrollState) this.placeholder;

                ComposableLambda content = (ComposableLambda) this.content;
                Composer composer2 = (Composer) composer;
                flags.getClass();
                int changedFlags0 = ComposerUtils.changedFlags(this.flags | 1);
                ScrollBarKt.show(data, ins, content, composer2, changedFlags0);
                return Unit.INSTANCE;
            }


            case 3: {
                Modifier2 modifier16 = (Modifier2) this.zoomState;
                ImageViewerArgument args = (ImageViewerArgument) this.placeholder;

                Function0 modifier14 = (Function0) this.content;
                Composer composer11 = (Composer) composer;
                flags.getClass();
                int flg0g111 = this.flags;
                int changedFlags2 = ComposerUtils.changedFlags(flg0g111 | 1);
                UiHelpers.ImageViewerScreen(modifier16, args, modifier14, composer11, changedFlags2);
                return Unit.INSTANCE;
            }


            case 4: {
                Modifier2 modifier10 = (Modifier2) this.zoomState;
                ThemeStateHolder model = (ThemeStateHolder) this.placeholder;
                ComposableLambda content8 = (ComposableLambda) this.content;
                Composer composer9 = (Composer) composer;
                flags.getClass();
                int flg0g19 = this.flags;
                int changedFlags3 = ComposerUtils.changedFlags(flg0g19 | 1);
                StateSwitchers.stateSwitcher(modifier10, model, content8, composer9, changedFlags3);
                return Unit.INSTANCE;
            }


            case 5: {
                ContentHost contentHost = (ContentHost) this.zoomState;
                ComposableLambda contentComposable = (ComposableLambda) this.content;
                int flg0g11 = this.flags;
                Composer composer2 = (Composer) composer;

                flags.getClass();
                int fl = ComposerUtils.changedFlags(flg0g11 | 1);
                // The content host receives the second captured object untyped, together with the
                // content lambda.
                contentHost.render(this.placeholder, contentComposable, composer2, fl);
                return Unit.INSTANCE;
            }


            case 6: {
                Modifier2 modif0 = (Modifier2) this.zoomState;
                WelcomeState state = (WelcomeState) this.placeholder;
                SignInViewModel viewModel = (SignInViewModel) this.content;
                Composer composer2 = (Composer) composer;
                flags.getClass();
                int fl = ComposerUtils.changedFlags(this.flags | 1);
                SignInViews.welcomeScreen(modif0, state, viewModel, composer2, fl);
                return Unit.INSTANCE;
            }


            case 7: {
                Modifier2 modif3 = (Modifier2) this.zoomState;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                int fl = ComposerUtils.changedFlags(this.flags | 1);
                // This branch needs the second slot to hold the title String and the third to hold
                // a ScheduleStatus2.
                AppUtils.titleView(modif3, (String) this.placeholder, (ScheduleStatus2) this.content, composer2, fl);
                return Unit.INSTANCE;
            }


            default: {
                ActionHandler handler = (ActionHandler) this.zoomState;
                Object[] args2 = (Object[]) this.placeholder;
                Function2 error = (Function2) this.content;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                int fl = ComposerUtils.changedFlags(this.flags | 1);
                // The navigation effect receives the captured handler, the Object[] of arguments
                // and the error callback.
                ComposeUtilsKt.NavigationActionEffect(handler, args2, error, composer2, fl);
                return Unit.INSTANCE;
            }


        }


    }

}
