package app.crypto.provider

import java.security.Provider

/** The provider a hand-made SecureRandom reports as its source; the number is its version. */
class RandomProvider(version: Int) : Provider("RandomProvider", version.toDouble(), "Fixed random data")
