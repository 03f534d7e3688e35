// Stand-in for coil's decoder members that CaseSwitchFunction reads and the served coil 2.7.0 keeps
// private: BitmapFactoryDecoder's and GifDecoder's source, options, EXIF policy and frame-delay switch.
// Extensions in the caller's package that read the decoders' own fields, since library classes take
// no new members.
package com.syrino.android.features.feed.screens

import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifOrientationPolicy
import coil.decode.GifDecoder
import coil.decode.ImageSource
import coil.request.Options

private fun Any.field(name: String): Any =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

val BitmapFactoryDecoder.source get() = field("source") as ImageSource
val BitmapFactoryDecoder.options get() = field("options") as Options
val BitmapFactoryDecoder.exifOrientationPolicy get() = field("exifOrientationPolicy") as ExifOrientationPolicy

val GifDecoder.source get() = field("source") as ImageSource
val GifDecoder.options get() = field("options") as Options
val GifDecoder.enforceMinimumFrameDelay get() = field("enforceMinimumFrameDelay") as Boolean
