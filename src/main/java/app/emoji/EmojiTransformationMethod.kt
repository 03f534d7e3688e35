/*
 * Wraps another transformation method: the wrapped one transforms first, EmojiCompat then
 * processes its text, and focus changes pass straight to the wrapped one.
 */
package app.emoji

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import androidx.emoji2.text.EmojiCompat

/** Wraps a view's transformation method and runs its result through EmojiCompat once loaded. */
class EmojiTransformationMethod(@JvmField val original: TransformationMethod?) : TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        // With no wrapped method, or one that returns null, the source text is used as it is.
        val text = original?.getTransformation(source, view) ?: source
        // A null text stays null and is not processed.
        return if (text != null && EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED)
            EmojiCompat.get().process(text)
        else text
    }

    override fun onFocusChanged(view: View, sourceText: CharSequence, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        original?.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect)
    }
}
