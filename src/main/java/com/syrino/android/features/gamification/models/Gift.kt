package com.syrino.android.features.gamification.models

import com.syrino.android.data.models.Person

/** A gift and who sent it. */
class Gift(val sender: Person)
