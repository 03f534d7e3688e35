/*
 * Checks StreamReader.reset using a minimal subclass whose packet hooks report the remaining bytes
 * and accept every header. Both kinds of reset run in turn on one reader, full reset first. Each
 * round sets startOffset, targetPosition and the position afresh before resetting.
 */
package app.extractor

import androidx.media3.common.util.ParsableByteArray
import app.vorbis.VorbisSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class StreamReaderTest {
    private val reader = object : StreamReader() {
        override fun preparePacket(packet: ParsableByteArray) = packet.bytesLeft().toLong()
        override fun readHeaders(packet: ParsableByteArray, position: Long, setup: VorbisSetup) = true
    }

    @Test
    fun fullResetDropsSetupAndOffsetPartialKeepsThem() {
        for (full in listOf(true, false)) {
            // The setup is captured before reset so its identity can be compared afterwards.
            val setup = reader.setup
            reader.startOffset = 7
            reader.targetPosition = 9
            reader.updatePosition(5)
            reader.reset(full)
            // A full reset gives state 0, offset 0 and a new setup. A partial reset gives state 1
            // and keeps offset 7 and the same setup. Both set targetPosition to -1 and the current
            // position to 0.
            assertEquals(if (full) 0 else 1, reader.state)
            assertEquals(if (full) 0L else 7L, reader.startOffset)
            if (full) assertNotSame(setup, reader.setup) else assertSame(setup, reader.setup)
            assertEquals(-1L, reader.targetPosition)
            assertEquals(0L, reader.currentPosition)
        }
    }
}
