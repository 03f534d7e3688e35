/*
 * Builds the network-list prompt as a vertical LinearLayout whose first child is the footer
 * component's root view. The remove and add helpers let callers swap footer components in and out
 * of that same layout by index.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** Asks whether to send the member's network list; its view is its footer's components, [footerComponent] first. */
class ExternalNetworkListPromptFragment : MBFragment() {
    val footerComponent = ExternalOnboardingFooterComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(footerComponent.rootView)
        }

    /**
     * Both helpers cast requireView(), so they can run only while the fragment has a view, after
     * onCreateView.
     */
    fun removeFooterComponent(component: BaseComponent) = (requireView() as LinearLayout).removeView(component.rootView)

    /**
     * An index of 0 puts the component above the footer.
     */
    fun addFooterComponent(index: Int, component: BaseComponent) = (requireView() as LinearLayout).addView(component.rootView, index)
}
