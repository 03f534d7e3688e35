package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import coil.load
import com.syrino.android.data.constants.LegacyTextStyle
import org.jsoup.nodes.Element
import app.deeplink.ActionConsumer
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentHtmlBlocksBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.app.callbacks.MNBiConsumer

class HtmlBlocksComponent : BaseComponent() {
    override val rootView: View = ComponentHtmlBlocksBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    // Hears each link the member taps in the blocks.
    var linkConsumer: MNBiConsumer<HtmlBlocksComponent, String>? = null
    val binding by lazy { ComponentBindingProvider(this, 9)() as ComponentHtmlBlocksBinding }

    // A block of HTML text, in the style given.
    fun addBlock(html: String, style: LegacyTextStyle) {
        val text = TextView(rootView.context)
        text.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        text.tag = style
        (rootView as ViewGroup).addView(text)
    }

    // An image block from an img element, or from an anchor wrapping one; a tap hands on the anchor's link.
    fun addImageBlock(element: Element) {
        val image = ImageView(rootView.context)
        image.setOnClickListener { ActionConsumer(element, this, 28).accept(null) }
        val src = element.selectFirst("img")?.attr("src")
        image.tag = src
        image.load(src)
        (rootView as ViewGroup).addView(image)
    }
}
