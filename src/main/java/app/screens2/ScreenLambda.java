/*
 * Implements a two-argument function that renders one of three composables, chosen by caseId. It
 * casts the four stored objects to that case's parameter types and passes them with the composer
 * and a flags value built from the stored bits. Case 0 draws the sign-in screen, case 1 calls
 * PlaceholderText on the FormItem, and any other id shows screenshot images. Unit is returned in
 * every case.
 */
package app.screens2;

import activity2.ActivitySourceType;
import app.compose3.MapTileSource;
import app.composer.ComposerHandle;
import app.composer.ComposerUtils;
import kotlin.Unit;
import app.forms2.FormItem;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import app.ui2.AlertDialogState;
import signin.ui.SignInState;

import overview.BadgeSize;
import overview.ScreenshotsViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenLambda implements Function2 {

    public final int caseId;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public final int changedFlags;

    /**
     * The caller must order the four objects to match the casts that invoke uses for caseId, or
     * invoke throws ClassCastException.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int changedFlags, int caseId) {
        this.caseId = caseId;

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;

        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId to 1 and puts each argument in the slot that case 1 reads.
     */
    public ScreenLambda(FormItem second, Modifier2 first, String third, MapTileSource fourth, int changedFlags) {
        this.caseId = 1;

        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;

        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseId) {
            // OR-ing with 1 sets bit 0 before changedFlagsOf converts the value; for example, 6
            // becomes 7.
            case 0 -> SignInViewKt.signInScreen((Modifier2) first, (SignInState) second, (AlertDialogState) third, (SignInViewModel) fourth, (ComposerHandle) composer, ComposerUtils.changedFlagsOf(changedFlags | 1));
            case 1 -> ((FormItem) second).PlaceholderText((Modifier2) first, (String) third, (MapTileSource) fourth, (ComposerHandle) composer, ComposerUtils.changedFlagsOf(changedFlags | 1));
            default -> ScreenshotsViewKt.ScreenshotImages((ActivitySourceType) first, (List) second, (BadgeSize) third, (Function1) fourth, (ComposerHandle) composer, ComposerUtils.changedFlagsOf(changedFlags | 1));
        }
        return Unit.INSTANCE;
    }
}
