package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions4.ViewClickAction
import app.dispatch.SwitchAction
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.components.SpaceBundleData
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.ButtonView

/** One screen of an onboarding flow: its title, and a button that moves the flow on. */
class ExternalOnboardingStepFragment(val strategy: BaseExternalStrategy, @StringRes val title: Int) : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(ExternalOnboardingHeaderComponent(context, ExternalOnboardingHeaderModel(getString(title), "", "")).rootView)
            addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.onboarding_continue)) { strategy.goForward() }) })
            // The membership status screen lets a member who cannot go on sign out.
            if (title == R.string.onboarding_membership_status) addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.sign_out)) { SwitchAction(this@ExternalOnboardingStepFragment, it, 10).run() }) })
            // The payment step names the plan; a tap opens its About page.
            if (title == R.string.onboarding_payment) addView(TextView(context).apply {
                text = AppSession.membershipStatus.bundleName
                setOnClickListener {
                    val driver = PriceBreakdownDriver(SpaceBundleData(BundleData(AppSession.membershipStatus.firstPlan.bundleId, text.toString())))
                    ViewClickAction(driver, 7).run()
                }
            })
        }

    companion object {
        // The screen titled title, as a strategy lists its screens.
        fun step(@StringRes title: Int): (BaseExternalStrategy) -> Fragment = { ExternalOnboardingStepFragment(it, title) }
    }
}
