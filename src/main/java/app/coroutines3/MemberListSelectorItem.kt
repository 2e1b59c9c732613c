/*
 * Adapts one member to a lazy list item that draws the member's details without a click handler;
 * one flag drives both the locked look and pinning.
 */
package app.coroutines3

import com.obleza.android.service.objects.ReportsCore
import app.lazy.LazyItemRenderer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.items2.MemberViews

class MemberListSelectorItem(val member: ReportsCore.Member, val enabled: Boolean): LazyItemRenderer {

    @Composable
    override fun DrawView() {
        MemberViews.Details(Modifier, member = member, isLocked = enabled, onClick = null)
    }

    override val isPinned: Boolean get() = enabled
}
