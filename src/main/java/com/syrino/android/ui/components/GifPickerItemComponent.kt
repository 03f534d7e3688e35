/*
 * Inflates the item layout and, during construction, starts a Coil load of model.url into the
 * binding's image view. Every item uses one ImageLoader kept in the companion. The load listener
 * runs GifPickerLoadAction on success and on error, with a different second argument for each.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.GifPickerLoadAction
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.databinding.ComponentGifPickerItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** One GIF of the picker: loads and plays it, and marks the model loaded or failed. */
class GifPickerItemComponent(context: Context, val model: GifPickerItemModel) : BaseComponent() {
    override val rootView: View = ComponentGifPickerItemBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 8)() as ComponentGifPickerItemBinding }

    init {
        // The lazy binding is first read here, so it is built while the component is constructed.
        binding.gifImageView.load(model.url, gifLoader(context)) {
            listener(
                onSuccess = { _, _ -> GifPickerLoadAction(this@GifPickerItemComponent, 0).run() },
                onError = { _, _ -> GifPickerLoadAction(this@GifPickerItemComponent, 1).run() },
            )
        }
    }

    private companion object {
        private var loader: ImageLoader? = null

        /**
         * The loader is built on the first call and reused after that. It takes the application
         * context, so the static field holds no activity.
         */
        fun gifLoader(context: Context) = loader ?: ImageLoader.Builder(context.applicationContext)
            .components { add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()) }
            .build().also { loader = it }
    }
}
