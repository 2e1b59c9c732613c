/*
 * When kind is 0, loads each org_join_request row for userId into a list of SolroLinRequest,
 * closing the statement in a finally block. Any other kind unpacks the scope's packed size, builds
 * a size twice as large and an offset of minus half the original, and passes both with userId to
 * scope.C.
 */
package app.storage.dao

import app.favorite.SolroLinRequest
import u7.SQLiteConnection

class JoinRequestListQuery(val userId: Long, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val driver = p1 as SQLiteConnection
                val query = driver.prepare("SELECT * FROM org_join_request WHERE org_join_request.user_id = ?")
                try {
                    query.bindLong(1, this.userId)
                    val userIdIdx = com.bumptech.glide.d_2.H(query, "user_id")
                    val ownerEmailIdx = com.bumptech.glide.d_2.H(query, "owner_email")

                    // Stays empty when the user has no requests, so callers get an empty list
                    // rather than null.
                    val result = mutableListOf<SolroLinRequest>()
                    while (query.step()) {
                        val userId = query.getLong(userIdIdx)
                        val ownerEmail = query.getText(ownerEmailIdx)
                        result.add(
                            SolroLinRequest(
                                userId = userId,
                                ownerEmail = ownerEmail,
                            ),
                        )
                    }
                    result
                } finally {
                    query.close()
                }
            }
            else -> {
                val scope = p1 as j2.d_2
                // sizes are packed as width in the upper and height in the lower 32 bits
                val width = Float.fromBits((scope.d() shr 32).toInt())
                val forcedStars = 2f
                // For a 100×40 size, doubledHeight becomes 80 and the doubled width 200.
                val doubledHeight = Float.fromBits((scope.d() and 0xffffffffL).toInt()) * forcedStars
                val widthBits = (width * forcedStars).toRawBits().toLong()
                // Height is masked to its low 32 bits because toLong sign-extends, and a negative
                // bit pattern would otherwise overwrite the width held in the upper half.
                val doubledSize = (doubledHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                val x = -Float.fromBits((scope.d() shr 32).toInt()) / forcedStars
                // Negated halves: for 100×40 the offset is (-50, -20), which keeps the doubled
                // area around the original.
                val y = -Float.fromBits((scope.d() and 0xffffffffL).toInt()) / forcedStars
                val xBits = x.toRawBits().toLong()
                val topLeft = (0xffffffffL and y.toRawBits().toLong()) or (xBits shl 32)
                scope.C(
                    this.userId,
                    topLeft,
                    doubledSize,
                    j2.g_2.a,
                )
                // Returned so the drawing branch yields a value, as the query branch does.
                Unit
            }
        }
    }
}
