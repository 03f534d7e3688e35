/*
 * Groups the parts of a discovery bundle card. A model holds the bundle's name and a dirty flag,
 * and a component shows a bare TextView. A view holder writes the chosen bundle and plan into the
 * shared ExternalOnboarding credentials before running the next step.
 */
package com.syrino.android.features.carousel.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The discovery carousel's cards; a bundle card offers a bundle's plan to buy. */
class DiscoveryCardAdapter {
    class BundleViewHolder(val component: BundleCardComponent) : RecyclerView.ViewHolder(component.rootView) {
        // The onboarding goes on with bundle and plan; then runs.
        fun selectBundle(bundle: BundleData, plan: PlanData, then: MNAction) {
            // Both are written before then runs, so the next step sees the new pair. Any earlier
            // choice is overwritten.
            ExternalOnboarding.userCredentials.bundle = bundle
            ExternalOnboarding.userCredentials.plan = plan
            then.run()
        }
    }

    class BundleCardComponent(val model: BundleCardModel) : BaseComponent() {
        /**
         * Built on the application context, not an activity.
         */
        override val rootView = TextView(MBApplication.instance)
    }

    class BundleCardModel {
        var name = ""
        var isDirty = false

        fun populateFromBundle(bundle: BundleData) {
            // Only name changes. isDirty is left as it was and is set separately through
            // markDirty.
            name = bundle.getName()
        }

        fun markDirty(dirty: Boolean) {
            isDirty = dirty
        }
    }
}
