package com.syrino.android.features.feed.cards.prompt.profile.avatar

import app.dispatch3.ActionDispatcher
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The large card prompting for a profile photo; its camera button asks for the camera. */
class LargeAvatarPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    val onCameraClick = ActionDispatcher(this, 5)
}
