// Stand-in for coil's ImageDecoderDecoder members that the profile code reads but served coil 2.7.0 keeps
// private (source, options, enforceMinimumFrameDelay, ImageSource.toImageDecoderSource()). Extensions in the
// caller's package that read the decoder's own fields, since library classes take no new members.
package com.syrino.android.features.profile.screens

import android.graphics.ImageDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.ImageSource
import coil.request.Options
import java.nio.ByteBuffer

private fun ImageDecoderDecoder.field(name: String): Any =
    ImageDecoderDecoder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val ImageDecoderDecoder.source get() = field("source") as ImageSource

val ImageDecoderDecoder.options get() = field("options") as Options

val ImageDecoderDecoder.enforceMinimumFrameDelay get() = field("enforceMinimumFrameDelay") as Boolean

/** The image's bytes as a source that ImageDecoder reads. */
fun ImageSource.toImageDecoderSource(): ImageDecoder.Source = ImageDecoder.createSource(ByteBuffer.wrap(source().readByteArray()))
