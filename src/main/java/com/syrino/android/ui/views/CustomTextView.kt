/*
 * Extends the platform text view with three features: an action whose title becomes the text and
 * which runs on tap, HTML text, and a strikethrough toggle. It also holds a link listener slot
 * that only setOnLinkClickedListener can replace.
 */
package com.syrino.android.ui.views

import app.actions.DispatchAction
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.syrino.android.data.models.ActionWithTitle

/** The app's text view. */
open class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    // Shows the action's title; a tap runs the action.
    fun setActionWithTitle(action: ActionWithTitle) {
        text = action.title.get(context)
        // A null action leaves the view clickable, but a tap then does nothing.
        setOnClickListener { action.action?.let { DispatchAction(it, 9).run() } }
    }

    fun setTextAsHtml(html: String) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun toggleStrikethrough(strikethrough: Boolean) {
        // Sets or clears only the strikethrough bit, and keeps every other paint flag as it was.
        paintFlags = if (strikethrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    // Told which link in the text was tapped.
    var onLinkClickedListener: ((String) -> Unit)? = null
        /**
         * Only setOnLinkClickedListener changes it; callers may pass null to remove the listener.
         */
        private set

    fun setOnLinkClickedListener(listener: ((String) -> Unit)?) {
        onLinkClickedListener = listener
    }
}
