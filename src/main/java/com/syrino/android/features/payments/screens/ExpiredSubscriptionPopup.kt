package com.syrino.android.features.payments.screens

import app.dispatch4.SwitchedLambda
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member that their subscription to a space has expired. */
class ExpiredSubscriptionPopup : MBFragment() {
    val space by lazy(SwitchedLambda(this, 29))
}
