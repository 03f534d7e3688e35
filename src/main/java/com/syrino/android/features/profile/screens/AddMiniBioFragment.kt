package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PromptData
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** Where the member writes a mini bio for a prompt; saveOnServer says whether it is saved to their profile. */
class AddMiniBioFragment : MBFragment() {
    var saveOnServer = false
        private set
    var prompt: PromptData? = null
        private set

    fun setSaveOnServer(save: Boolean) { saveOnServer = save }

    fun setPrompt(prompt: PromptData) { this.prompt = prompt }

    // The bio's field under the prompt; Done saves it (where saveOnServer) and closes the screen.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val field = EditText(context).apply { hint = prompt?.question }.also(::addView)
        addView(Button(context).apply { setText(R.string.button_done); setOnClickListener {
            if (saveOnServer) NetworkPresenter.updateMe(mapOf("bio" to field.text.toString()), { FragmentNavigator.handleBackPressed() }) { DialogUtil.showError(it) }
            else FragmentNavigator.handleBackPressed() } })
    }
}
