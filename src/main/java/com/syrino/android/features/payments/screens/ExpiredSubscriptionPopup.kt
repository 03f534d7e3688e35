package com.syrino.android.features.payments.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.dispatch2.ActionConsumer
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member that their subscription to a space (argument "space") has expired. */
class ExpiredSubscriptionPopup : MBFragment() {
    val space by lazy { SwitchedLambda(this, 29)() as FlexSpace }

    // Hears the payment screen's result: once paid, the space opens.
    val onPaymentResult = ActionConsumer(this, 29)

    private var renewing = false

    // Renewing opens the space's plan page on the web, where it is paid.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.renew_subscription)
        setOnClickListener { PaymentController.launchPlanInfo(space.suggestedPlan.bundleId, MNAction { renewing = true }) }
    }

    // Back from the payment page: the payment went through if the member is in the space again.
    override fun onResume() {
        super.onResume()
        if (renewing) NetworkPresenter.getFlexSpace(space.id, {
            renewing = false
            onPaymentResult.accept(Intent().putExtra("Key::payment_success", it.isMember))
        }, {})
    }

    companion object {
        @JvmStatic
        fun create(space: FlexSpace) = ExpiredSubscriptionPopup().apply { arguments = bundleOf("space" to space) }
    }
}
