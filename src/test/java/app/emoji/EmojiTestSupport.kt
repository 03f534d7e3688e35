package app.emoji

import androidx.emoji2.text.EmojiCompat

// Configures a real EmojiCompat whose metadata never loads.
fun configureEmojiCompat() {
    EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
}
