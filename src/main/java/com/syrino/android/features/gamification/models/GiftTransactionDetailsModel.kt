package com.syrino.android.features.gamification.models

import app.lambdas3.ActionDispatcher
import com.syrino.android.data.models.Person

/** One gift transaction; tapping its sender opens their profile. */
class GiftTransactionDetailsModel(val sender: Person) {
    fun onSenderClicked() {
        ActionDispatcher(this, 0)()
    }
}
