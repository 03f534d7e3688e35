/*
 * Fills a text view with one title from the onboarding header model, chosen by id: 0 gives the
 * super title, 1 the subtitle, and any other id the secondary title.
 */
package app.onboarding

import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.ui.views.CustomTextView

class SubtitleTextSetter(
    private val component: InternalOnboardingHeaderComponent,
    private val id: Int
) : (CustomTextView) -> Unit
{
    override fun invoke(self: CustomTextView)
    {
        when (id)
        {
            0 -> self.text = component.headerModel.superTitle
            1 -> self.text = component.headerModel.subTitle
            else -> self.text = component.headerModel.secondaryTitle
        }
    }
}
