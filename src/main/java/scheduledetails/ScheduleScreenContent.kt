package scheduledetails

import commonui.d2_2
import commonui.r1_2
import gr.a0_2
import gr.d0_2
import app.items.k_2
import launchers.m1_2
import states.StateOwner
import v1.c_2

/**
 * Shared function object: kind 0 adds the detail items to the lazy list,
 * any other kind launches the loader of [StateOwner] in the given scope.
 */
class ScheduleScreenContent(val target: Any?, val kind: Int) : (Any?) -> Any? {
  override fun invoke(receiver: Any?): Any? {
    when (kind) {
      0 -> {
        // Kind 0 requires a ScheduleDetailsState target and a k_2 receiver; any other pairing
        // fails this cast with ClassCastException.
        val state = target as ScheduleDetailsState
        val listScope = receiver as k_2
        hq.a_2.o(listScope, null, null, c_2(181008885, r1_2(state, 6), true), 3)
        hq.a_2.o(listScope, null, null, c_2(-930707042, viewmodels.a_2(state, 10), true), 3)
        hq.a_2.o(listScope, null, null, c_2(-485169731, d2_2(state, 12), true), 3)
        hq.a_2.o(listScope, null, null, c_2(-39632420, sections.f_2(state, 13), true), 3)
      }

      else -> {
        // Every nonzero kind lands here, so it needs a StateOwner target and an a0_2 receiver.
        val owner = target as StateOwner
        val coroutineScope = receiver as a0_2
        d0_2.y(coroutineScope, null, null, m1_2(25, owner, null), 3)
      }
    }
    return Unit
  }
}
