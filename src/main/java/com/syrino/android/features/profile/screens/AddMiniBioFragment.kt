package com.syrino.android.features.profile.screens

import com.syrino.android.data.json.PromptData
import com.syrino.android.ui.fragments.MBFragment

/** Where the member writes a mini bio for a prompt; saveOnServer says whether it is saved to their profile. */
class AddMiniBioFragment : MBFragment() {
    var saveOnServer = false
        private set
    var prompt: PromptData? = null
        private set

    fun setSaveOnServer(save: Boolean) { saveOnServer = save }

    fun setPrompt(prompt: PromptData) { this.prompt = prompt }
}
