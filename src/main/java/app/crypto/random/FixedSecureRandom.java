package app.crypto.random;

import app.crypto.provider.RandomProvider;

import java.security.SecureRandom;

import org.bouncycastle.util.encoders.Hex;

// Hands out the fixed bytes in sequence instead of random data.
public final class FixedSecureRandom extends SecureRandom {
    public final byte[] bytes = Hex.decode("01020304ffffffff0506070811111111");
    public int position = 0;

    public FixedSecureRandom() {
        super(null, new RandomProvider(1));
    }

    @Override // java.security.SecureRandom
    public final void nextBytes(byte[] output) {
        // Each call uses output.length more table bytes. Asking for 16 at once works, but 10 and
        // then 7 throws IndexOutOfBoundsException and leaves position at 10.
        System.arraycopy(this.bytes, this.position, output, 0, output.length);
        this.position += output.length;
    }
}
