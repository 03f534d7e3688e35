package sources

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Keeps the exception of a failed read, which BitmapFactory would otherwise swallow, so the decoder
 * can throw it once BitmapFactory returns.
 */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}
