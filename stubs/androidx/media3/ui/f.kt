/*
 * Stand-in for media3-ui's obfuscated `f` (not in served media3-ui): the "Auto" item of the audio
 * track popup, held by its control view `c`.
 */
package androidx.media3.ui

class f(@JvmField val c: Obfuscated.PlayerControlView)
