package com.syrino.android.ui.views

import app.actions.DispatchAction
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.models.ActionWithTitle

/** The app's button: shows a ButtonModel's title and hands taps to it. */
open class ButtonView(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun bind(model: ButtonModel) {
        text = model.title
        setOnClickListener { model.signalClick() }
    }

    fun setButtonFromStyle(style: LegacyButtonStyle) {
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, style.fill))
    }

    // Shows the action's title; a tap runs the action.
    fun setActionWithTitle(action: ActionWithTitle) {
        text = action.title.get(context)
        setOnClickListener { action.action?.let { DispatchAction(it, 0).run() } }
    }

    // While the spinner shows, the button takes no taps.
    fun showSpinner(show: Boolean = true) {
        isEnabled = !show
        setCompoundDrawablesRelativeWithIntrinsicBounds(if (show) context.getDrawable(android.R.drawable.ic_popup_sync) else null, null, null, null)
    }
}
