/*
 * Checks that a FixedSecureRandom hands out its fixed bytes as one continuing sequence across
 * calls, comparing a 4-byte and a 12-byte read against a set hex string.
 */
package app.crypto.random

import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FixedSecureRandomTest {
    @Test
    fun handsOutTheFixedBytesInSequence() {
        val random = FixedSecureRandom()
        val first = ByteArray(4).also { random.nextBytes(it) }
        val rest = ByteArray(12).also { random.nextBytes(it) }
        // Joining both reads shows the second call continues where the first stopped.
        assertEquals("01020304ffffffff0506070811111111", Hex.toHexString(first + rest))
    }
}
