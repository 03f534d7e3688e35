// Stand-in for media3-exoplayer's obfuscated c_2 (served media3-exoplayer has no such name): the event that
// tells a player's listeners its media metadata changed, holding the player a.
package androidx.media3.exoplayer

class c_2(@JvmField val a: ExoPlayer)
