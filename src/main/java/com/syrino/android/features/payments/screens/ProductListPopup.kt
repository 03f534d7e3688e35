package com.syrino.android.features.payments.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch5.CallbackDispatcher
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.ui.fragments.MBFragment

/** A bundle's products; its buy button goes to the plan page or, for a free bundle, to onboarding with the first plan. */
class ProductListPopup : MBFragment() {
    lateinit var bundle: PurchasedBundleData
    val lazyPlan = lazy { bundle.plans.first() }
    val onBuyClicked = CallbackDispatcher(this, 0)

    // Its view, whose lifecycle the onboarding that its buy button starts runs in.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)
}
