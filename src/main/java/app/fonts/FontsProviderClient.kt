/*
 * Wraps one untyped value that is a content provider client, a BitSet or a y0_2 object, depending
 * on the constructor. Each method casts it to the type it needs, so calling a method on the wrong
 * kind throws ClassCastException.
 */
package app.fonts

import app.lambdas.t3
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import app.reports2.ReportMember
import calendar.report.CalendarPreviewRepository
import io.sentry.android.core.s0_2
import java.util.BitSet
import z.h1_2
import z.y0_2

class FontsProviderClient(val client: Any?) : z4.c_2 {
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(
            uri
        )
    )

    constructor(state: t3) : this(state.d as BitSet)

    constructor(density: x3.c_2) : this(y0_2(h1_2.a, density))

    override fun q(uri: Uri, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = client as ContentProviderClient?
        if (client == null) return null
        try {
            // selectionArgs fill the single placeholder in the fixed selection, and a
            // RemoteException is logged and turned into null.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            s0_2.l("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun close() {
        (client as ContentProviderClient?)?.close()
    }

    fun snapshot(): t3 {
        // BitSet.clone copies the bits, so the returned state does not share the set with this
        // client.
        return t3((client as BitSet).clone() as BitSet, 25)
    }

    suspend fun findMatch(id: Long): ReportMember? {
        // Returns null when the list is null or no member has the id, and the first match wins
        // when ids repeat.
        val members = jr.s_2.t((client as CalendarPreviewRepository).membersFlow()) as List<*>?
        return members?.firstOrNull { (it as ReportMember).id == id } as ReportMember?
    }

    suspend fun findMatchFor(value: Any?): Any? {
        return findMatch((value as Number).toLong())
    }

    companion object {
        @JvmStatic
        fun createEmpty(): t3 {
            return t3(BitSet(), 25)
        }
    }
}
