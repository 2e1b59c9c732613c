/*
 * Counts the join requests stored for userId when kind is 0, binding it to a COUNT(*) over
 * org_join_request and returning an Int. Any other kind takes the argument as a drawing scope and
 * feeds userId into scope calls.
 */
package app.storage.dao

import app.timesheets.compose.x2_2
import u7.SQLiteConnection

class JoinRequestCountQuery(val userId: Long, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val driver = p1 as SQLiteConnection
                val query = driver.prepare("SELECT COUNT(*) FROM org_join_request WHERE org_join_request.user_id = ?")
                try {
                    query.bindLong(1, this.userId)
                    // COUNT(*) returns one row, so the 0 fallback applies only if step() yields
                    // none.
                    if (query.step()) query.getLong(0).toInt() else 0
                } finally {
                    query.close()
                }
            }
            else -> {
                val scope = p1 as e2.c_2
                // upper 32 bits of the packed size hold the width
                val half = Float.fromBits((scope.c.d() shr 32).toInt()) / 2.0f
                val canvasHeight = com.bumptech.glide.d_2.C(scope, half)

                val p = h2.m(this.userId, 5)
                scope.a(x2_2(half, canvasHeight, p))
            }
        }
    }
}
