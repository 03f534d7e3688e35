// Stand-ins for library members that DelegatingCallback calls under obfuscated names no served library has:
// Sentry's EnvelopeSender.g (its logger, private in served Sentry, read from the sender's own field) and
// media3's ExoPlayer S (the player's current media metadata).
package com.facebook.login.widget

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import io.sentry.EnvelopeSender
import io.sentry.ILogger

internal val EnvelopeSender.g: ILogger
    get() = EnvelopeSender::class.java.getDeclaredField("logger").apply { isAccessible = true }.get(this) as ILogger

internal val Player.S: MediaMetadata
    get() = mediaMetadata
