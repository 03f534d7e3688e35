/*
 * Turns a TextModel into a TextView in the initializer, in order: style, text, colour, alignment,
 * then link rewriting; the binding is fetched lazily.
 */
package com.syrino.android.ui.components.text

import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import app.callbacks.CallbackDispatcher
import app.callbacks.DispatchCallback
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A text view built from its model. */
class TextComponent(val model: TextModel) : BaseComponent() {
    override val rootView = TextView(MBApplication.instance).apply {
        // Applied first so that a model colour set below overrides the style's colour; 0 means no
        // style.
        if (model.styleResourceId != 0) setTextAppearance(model.styleResourceId)
        text = model.text?.get(context)
        model.color?.let { setTextColor(it.color) }
        model.horizontalAnchor?.let { gravity = it.gravity }
        // A tap on a web link in the text goes to CallbackDispatcher kind 2.
        if (Linkify.addLinks(this, Linkify.WEB_URLS)) (text as Spannable).run {
            // addLinks returns true only when it found links, and the text is then spannable, as
            // the cast needs; each URLSpan is replaced by a ClickableSpan over the same range.
            for (span in getSpans(0, length, URLSpan::class.java)) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = CallbackDispatcher(this@TextComponent, 2).accept(widget, LinkInfo(span.url))
                }, getSpanStart(span), getSpanEnd(span), 0)
                removeSpan(span)
            }
        }
    }
    val binding by lazy(DispatchCallback(this, 14))
}
