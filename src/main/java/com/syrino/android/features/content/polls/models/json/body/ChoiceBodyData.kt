package com.syrino.android.features.content.polls.models.json.body

/** The choice a member votes for, as the backend takes it. */
class ChoiceBodyData(val choiceId: Long)
