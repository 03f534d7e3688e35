package app.emoji

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat

/** Runs text typed into the view through EmojiCompat once its metadata is loaded. */
class EmojiInputFilter(textView: TextView) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED)
            EmojiCompat.get().process(source.subSequence(start, end))
        else null
}
