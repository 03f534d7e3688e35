package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.syrino.android.app.component.button.ButtonModel

/** The app's button: shows a ButtonModel's title and hands taps to it. */
open class ButtonView(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun bind(model: ButtonModel) {
        text = model.title
        setOnClickListener { model.signalClick() }
    }

    // While the spinner shows, the button takes no taps.
    fun showSpinner(show: Boolean = true) {
        isEnabled = !show
        setCompoundDrawablesRelativeWithIntrinsicBounds(if (show) context.getDrawable(android.R.drawable.ic_popup_sync) else null, null, null, null)
    }
}
