/*
 * Draws one member row of the dashboard members list at the given index, followed by a divider
 * unless it is the last row shown. It reads the row from itemsState.members and relies on
 * itemCount being no larger than that list, which DashboardContentLambda ensures with min(size,
 * 3).
 */
package app.map

import activity3.ActivityViewData
import app.items2.SharedInstanceHolder
import app.members.MemberContentLambda
import app.screens.ScreenContentLambda
import app.theme.Dimens

class ProjectItemsContent(
    val itemsState: MembersListState,
    val itemCount: Int
) : (k0.d_2, Int, n1.p_2, Int) -> Unit {

    override operator fun invoke(scope: k0.d_2, index: Int, composer: n1.p_2, changed: Int) {
        var dirty = changed
        // When bits 0x30 are both clear, they are filled in as 32 if composer.e(index) is true,
        // else 16.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if ((composer as n1.u_2).e(index)) 32 else 16
        }
        // This is false only when bits 0x80 and 0x10 are set and bit 0x01 is clear. For example,
        // dirty 0x90 gives 144 and false, while 0xA0 gives 0x80 and true.
        val shouldCompose = (dirty and 0x91) != 144
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(dirty and 1, shouldCompose)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.dashboard.general.view.membersListItems.<anonymous> (Components.kt:114)")
            }
            val item = itemsState.members[index]
            val modifierCompanion = a2.p_2.a
            val modifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val horizontalPadding = Dimens.horizontalPadding
            val verticalPadding = Dimens.verticalPadding
            val contentPadding = androidx.compose.foundation.layout.a_2.b(
                horizontalPadding, verticalPadding, 0.0f, verticalPadding, 4
            )
            val member = item.member
            val activityLevel = item.activityLevel
            val onClicked = item.onClicked
            val leadingContent = v1.d_2.e(-760276137, ScreenContentLambda(item, 11), composerImpl)
            val trailingContent = v1.d_2.e(-327570418, MemberContentLambda(item, 5), composerImpl)
            val changedFlags = ActivityViewData.stability shl 12 or 0x36c00006
            SharedInstanceHolder.memberRow(
                modifier,
                member,
                false,
                false,
                activityLevel,
                contentPadding,
                onClicked,
                leadingContent,
                trailingContent,
                composerImpl,
                changedFlags,
                12
            )
            // Every row but the last is followed by a divider
            if (index < itemCount - 1) {
                // Each branch calls Z with its own key, so the single r(false) below follows
                // either path. With itemCount 3, indexes 0 and 1 get a divider and index 2 does
                // not.
                composerImpl.Z(-644414568)
                c4.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, Dimens.dividerThickness),
                    0L,
                    0.0f,
                    horizontalPadding,
                    composerImpl,
                    0,
                    6
                )
            } else {
                composerImpl.Z(-649303485)
            }
            composerImpl.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
