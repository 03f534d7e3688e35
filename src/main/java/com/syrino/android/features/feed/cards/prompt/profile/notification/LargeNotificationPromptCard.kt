package com.syrino.android.features.feed.cards.prompt.profile.notification

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The large prompt card asking the member to turn on notifications. */
class LargeNotificationPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts)
