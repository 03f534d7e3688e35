package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.dispatch.SwitchAction
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding screen where a new network picks its categories of [viewModel]; its body is one component at a time. */
class ExternalNetworkCategoryFragment : MBFragment() {
    val viewModel = ExternalNetworkCategoryFragmentModel()
    override val viewContext get() = requireContext()
    val recyclerComponent = RecyclerComponent(RecyclerModel())
    var bodyComponent: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FrameLayout(inflater.context)

    // The list of categories takes the placeholder's place.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bodyComponent = PlaceholderComponent()
        SwitchAction(this, bodyComponent, 11).run()
    }

    // A recycler that comes in is drawn in the body.
    fun replaceBodyComponent(old: Any, new: RecyclerComponent) {
        bodyComponent = new
        (requireView() as FrameLayout).apply { removeAllViews() }.addView(new.render(viewContext))
    }
}
