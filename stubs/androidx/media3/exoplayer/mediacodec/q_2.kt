// Stand-in for media3's obfuscated codec score provider `androidx.media3.exoplayer.mediacodec.q_2`
// (an R8 name no served media3-exoplayer has): scores a MediaCodecInfo for sorting, higher is better.
package androidx.media3.exoplayer.mediacodec

class q_2 {
    // Hardware-accelerated codecs score above software ones.
    fun e(codec: Any?): Int = if ((codec as MediaCodecInfo).hardwareAccelerated) 1 else 0
}
