package com.syrino.android.features.payments.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import com.syrino.android.R
import android.widget.Button
import androidx.core.content.ContextCompat
import com.syrino.android.data.constants.LegacyButtonStyle
import app.actions4.ViewClickAction
import app.deeplink.ActionConsumer
import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.payments.components.PriceBreakdownComposite
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.components.SpaceBundleData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import timber.log.Timber
import androidx.core.view.doOnLayout
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import kotlin.jvm.internal.Ref
import com.syrino.android.ui.dialogs.LoadingDialog

/** A plan's About page for a member already in the network. */
class InternalPlanAboutFragment : BaseAboutPlanFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    // The bundle's plans load with the spinner, each with its Buy button; failing, the error shows and the page closes. Members lists the bundle's members.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewClickAction(this, 12).run()
        (view as ViewGroup).addView(Button(view.context).apply { setText(R.string.members); setOnClickListener { DeferredAction(getString(R.string.members), this@InternalPlanAboutFragment, 9).run() } })
        // The price row; once it is laid out, its tooltip is placed over it.
        val row = HorizontalSplitContainerComponent(view.context).also { view.addView(it.rootView) }
        val tooltip = Ref.ObjectRef<TooltipComponent?>().apply { element = TooltipComponent().also { view.addView(it.rootView) } }
        row.rootView.doOnLayout { ActionConsumer(this, tooltip, 23).accept(row) }
        LoadingDialog.showDark()
        val onPlans = MNConsumer<Any?> {
            LoadingDialog.close()
            for (plan in it as List<*>) view.addView(Button(view.context).apply {
                setText(R.string.buy)
                // The plan's price breakdown works out its tax.
                val driver = PriceBreakdownDriver(SpaceBundleData(BundleData((plan as PlanData).bundleId))).apply { setIsTaxBeingCalculated(true) }
                NetworkPresenter.getTax(plan.bundleId, plan.id, ActionConsumer(driver, null, 20)) { error -> Timber.w(error.message) }
                setOnClickListener { ActionConsumer(this@InternalPlanAboutFragment, PriceBreakdownComposite(driver.model), 22).accept(plan) }
            })
        }
        NetworkPresenter.getBundlePlans(arguments?.getLong("bundle_id") ?: 0, ActionConsumer(this, onPlans, 25), app.callbacks3.ActionConsumer(15))
    }

    // Room under the page's last item, so that the bar over the page does not hide it.
    fun addBottomSpacer() = (requireView() as ViewGroup).addView(Space(requireContext()), ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.plan_about_bottom_spacer))

    // Whether the member already holds the page's plan.
    val isAlreadyPurchased get() = requireArguments().getBoolean("already_purchased")

    override fun shouldDisableBuy() = isAlreadyPurchased

    // The secondary button buys the bundle's first product.
    var shouldBuyFirstProduct = false

    // The button under the page's main one, with its text and looks.
    fun setSecondaryButton(text: Int, style: LegacyButtonStyle = LegacyButtonStyle.FILL_NETWORK) {
        (requireView() as ViewGroup).addView(Button(requireContext()).apply {
            setText(text)
            isEnabled = style != LegacyButtonStyle.DISABLED
            setBackgroundColor(ContextCompat.getColor(context, style.fill))
        })
    }
}
