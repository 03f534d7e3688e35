package app.ui.lambdas

import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.ui.views.CustomTextView

/**
 * Sets one of the header component's titles on the given text view.
 * The `selector` field picks which title is set:
 * - selector 0 → `setText(model.superTitle)`
 * - selector 1 → `setText(model.subTitle)`
 * - otherwise  → `setText(model.secondaryTitle)`
 */
class HeaderTextSetter(
    val component: ExternalOnboardingHeaderComponent,
    val selector: Int,
) : (CustomTextView) -> Unit {
    /**
     * Any selector other than 0 or 1, including negative values, falls through to secondaryTitle.
     */
    override fun invoke(view: CustomTextView) = when (selector) {
        0 -> view.setText(component.model.superTitle)
        1 -> view.setText(component.model.subTitle)
        else -> view.setText(component.model.secondaryTitle)
    }
}
