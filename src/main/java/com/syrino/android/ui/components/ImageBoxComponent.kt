/*
 * Each showImage call adds one more ImageView to the inflated box and loads url into it with Coil.
 * Views from earlier calls stay in place, so calling it twice shows two images.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.actions4.ViewClickAction
import coil.load
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentImageBoxBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ImageBoxComponent : BaseComponent() {
    override val rootView: View = ComponentImageBoxBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 10)() as ComponentImageBoxBinding }

    // Shows the image at url; a box whose image fails to load (or has none) hides itself.
    fun showImage(url: String?) = (rootView as ViewGroup).addView(ImageView(rootView.context).apply {
        // On a load error, ViewClickAction runs with this box and 15.
        load(url) { listener(onError = { _, _ -> ViewClickAction(this@ImageBoxComponent, 15).run() }) }
    })
}
