package com.syrino.android.ui.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

/** An icon beside a text, with a spinner shown while its work runs. */
class IconWithTextView(context: Context) : LinearLayout(context) {
    val spinner = ProgressBar(context).also { addView(it) }

    fun hideSpinner() {
        spinner.visibility = View.GONE
    }

    fun showSpinner() {
        spinner.visibility = View.VISIBLE
    }
}
