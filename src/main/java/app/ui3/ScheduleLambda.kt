/*
 * Kind 0 draws using value, with the alpha read from the captured state. Any other kind writes
 * value as schedule_requested_at for the workspec row whose id is captured, and returns the count
 * from c_2.G.
 */
package app.ui3

class ScheduleLambda(val captured: Any?, val kind: Int, val value: Long) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val alphaState = captured as n1.e3_2
                val drawScope = p1 as j2.d_2
                val alpha = (alphaState.value as Number).toFloat()
                hq.a_2.l(drawScope, value, 0L, alpha, null, 118)
                return Unit
            }
            else -> {
                val requestedAt = value
                val id = captured as String
                val db = p1 as u7.a_2
                val st = db.R0("UPDATE workspec SET schedule_requested_at=? WHERE id=?")
                val changes: Int
                // The statement is closed in finally even when binding or executing throws.
                try {
                    st.h(1, requestedAt)
                    st.P(2, id)
                    st.M0()
                    changes = com.bumptech.glide.c_2.G(db)
                } finally {
                    st.close()
                }
                return changes
            }
        }
    }
}
