package com.syrino.android.features.payments.screens

import com.syrino.android.app.models.spaces.api.OwnableSpace
import android.content.Context
import app.actions5.ActionDispatcher
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.components.PriceBreakdownModel
import com.syrino.android.ui.fragments.BaseInfoFragment

/** The About page of a plan's space; presenceFilterID filters its member lists. */
abstract class BaseAboutPlanFragment : BaseInfoFragment() {
    val space get() = requireArguments().getSerializable("space") as OwnableSpace
    val presenceFilterID get() = requireArguments().getString("presence_filter_id")

    // The page's context: its own while it is shown.
    override val viewContext: Context get() = requireContext()

    // Whether buying is off: the page's plan is not for sale to the member.
    abstract fun shouldDisableBuy(): Boolean

    // Opens the plan's bundle page on the web, where it is bought; the price breakdown is not read.
    fun onBuyButtonClicked(breakdown: PriceBreakdownModel, plan: PlanData) = PaymentController.launchPlanInfo(plan.bundleId, ActionDispatcher(7))
}
