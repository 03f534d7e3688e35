package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions4.ViewClickAction
import app.dispatch.SwitchAction
import com.syrino.android.app.callbacks.MNAction
import app.handlers.ActionDispatcher
import app.handlers2.DispatchConsumer
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNavigateToNetworkListItem
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import androidx.annotation.StringRes
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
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
import com.syrino.android.ui.utils.DialogUtil
import app.lambdas4.ConsumerAdapter
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem

/** One screen of an onboarding flow: its title, and a button that moves the flow on. */
class ExternalOnboardingStepFragment(val strategy: BaseExternalStrategy, @StringRes val title: Int) : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(ExternalOnboardingHeaderComponent(context, ExternalOnboardingHeaderModel(getString(title), "", "")).rootView)
            // On the sign-up screen, Continue first keeps the address typed in.
            val signUp = ExternalSignUpFragmentModel()
            val name = ExternalNetworkNameFragmentModel(strategy, this@ExternalOnboardingStepFragment)
            // The find-network screen offers to create one; that flow's name screen creates it with Continue.
            if (title == R.string.onboarding_find_network) addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.onboarding_network_details)) {
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.CREATE_NETWORK) }) })
            // It also lists the saved networks; a tap on one switches to it.
            if (title == R.string.onboarding_find_network) NetworkPresenter.getNetworks({ it.forEach { network -> addView(ExternalNetworkListItemComponent(context).apply {
                model = ExternalNavigateToNetworkListItem(network.name, network.id); (rootView as ViewGroup).addView(TextView(context).apply { text = network.name }) }.rootView) } }, { DialogUtil.showError(it) })
            if (title == R.string.onboarding_network_details) addView(EditText(context).apply { doAfterTextChanged { name.networkNameEditModel.inputText.value = it.toString() } })
            addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.onboarding_continue)) {
                if (title == R.string.onboarding_sign_up) SwitchAction(signUp, MNAction { strategy.goForward() }, 17).run()
                else if (title == R.string.onboarding_network_details) ActionDispatcher(ExternalOnboardingFooterModel(), name, 0).accept(null)
                else if (title == R.string.onboarding_sso_sign_in) ActionDispatcher(it, ExternalSSOAuthFragmentModel(strategy), 4).accept(null)
                else if (title == R.string.onboarding_google_sign_in) ExternalGoogleAuthFragmentModel(strategy).signIn() else strategy.goForward() }) })
            // The membership status screen lets a member who cannot go on sign out.
            if (title == R.string.onboarding_membership_status) addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.sign_out)) { SwitchAction(this@ExternalOnboardingStepFragment, it, 10).run() }) })
            // Rejoining an open network restores the membership, then loads the member anew.
            if (title == R.string.onboarding_membership_status && AppSession.membershipStatus.problem == ExternalMembershipProblem.REJOIN) addView(ButtonView(context).apply {
                val onError = MNConsumer<Any?> { DialogUtil.showError(it as CommandError) }
                bind(ButtonModel(getString(R.string.join)) { NetworkPresenter.restoreMembership(Network.current().id, {
                    NetworkPresenter.getMe({ AppSession.user = User(it); strategy.goForward() }, ConsumerAdapter(15, onError)) }, ConsumerAdapter(7, onError)) }) })
            // The plan selection screen signs a member out, or takes one who is not signed in to sign in.
            if (title == R.string.onboarding_plan_selection) addView(ButtonView(context).apply { bind(ButtonModel(getString(if (ExternalPlanSelectionFragmentModel.isSignedIn()) R.string.sign_out
                else R.string.onboarding_sign_in)) { ActionDispatcher(ExternalPlanSelectionFragmentModel(), this@ExternalOnboardingStepFragment, 3).accept(null) }) })
            // The sign-in screen offers Google's sign-in, and the network's own where it has one.
            if (title == R.string.onboarding_sign_in) addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.onboarding_google_sign_in)) {
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.GOOGLE_AUTH) }) })
            if (title == R.string.onboarding_sign_in && Network.intermediate().ssoAuthenticationUrl.isNotEmpty()) addView(ButtonView(context).apply {
                bind(ButtonModel(getString(R.string.onboarding_sso_sign_in)) { ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.SSO_AUTHORIZE) }) })
            // The sign-in screen's forgot password starts that flow; the sign-up screen's address, once typed, is taken with the keyboard's done.
            if (title == R.string.onboarding_sign_in) addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.forgot_password)) { SwitchAction(ExternalSignInFragmentModel(), this@ExternalOnboardingStepFragment, 16).run() }) })
            if (title == R.string.onboarding_sign_up) addView(EditText(context).apply {
                doAfterTextChanged { signUp.inputValue = it.toString(); signUp.onInputChanged(null) }; setOnEditorActionListener { _, _, _ -> DispatchConsumer(signUp, 4).accept(null); true } })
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
