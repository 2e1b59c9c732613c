package apollo.support

import okio.Buffer
import app.bytes.Source
import app.bytes.Timeout

/**
 * A source that reads the bytes of a part. Calling [close] on this source does not close the
 * delegate source. Instead, it simply returns ownership of the delegate back to [MultipartReader].
 */
internal class PeekSource(
  val owner: MultipartReader,
) : Source {
  override fun timeout(): Timeout {
    return owner.source.timeout()
  }



  override fun close() {
    // Only the current part hands ownership back; closing an older part leaves currentPart as it
    // is.
    if (owner.currentPart == this) {
      owner.currentPart = null
    }
  }


  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    // This has been closed.
    if (owner.currentPart != this) throw IllegalStateException("closed")

    // Capped at the bytes left in this part; zero means the part has ended, so -1 is returned.
    val toRead = owner.available(byteCount)
    return if (toRead == 0L) {
      -1L
    } else owner.source.read(sink, toRead)
  }
}
