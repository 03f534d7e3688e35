package com.syrino.android.features.feed.cards.prompt.profile.introduction

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The small prompt card asking the member to introduce themselves. */
class SmallIntroPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts)
