package com.syrino.android.features.gamification.models

import com.syrino.android.data.models.Person

/** The members a gift can be sent to. */
class SendGiftModel(val recipients: List<Person>)
