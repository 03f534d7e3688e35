/*
 * Applies theme-dependent colours, and in one case text, from a membership status step's model to
 * one child view chosen by caseId. Every branch casts component.model to
 * ExternalMembershipStatusStepModel and asks its componentStyle for a colour computed from
 * Network.current().theme. The theme is therefore read on each call, not stored.
 */
package app.dispatch2

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepComponent
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepModel
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.ui.views.IconView
import kotlin.Unit
import kotlin.jvm.functions.Function1

// Styles one part of a membership status step view, selected by caseId.
class StatusStyleFunction(val component: ExternalMembershipStatusStepComponent, val caseId: Int) :
	Function1<Any?, Unit> {
	/**
	 * Cases 0, 1 and else expect an IconView, while case 2 expects a CustomTextView; any other
	 * view type throws ClassCastException.
	 */
	override fun invoke(view: Any?) {
		when (caseId) {
			0 -> ColorPainter.paintColor(
				(view as IconView),
				(component.model as ExternalMembershipStatusStepModel)
					.componentStyle
					.computeProgressTextColor(Network.current().theme)
			)
			1 -> ColorPainter.paintColor(
				(view as IconView),
				(component.model as ExternalMembershipStatusStepModel)
					.componentStyle
					.computeProgressIndicatorColor(Network.current().theme)
			)
			// Sets the subtitle text first and then its colour.
			2 -> { (view as CustomTextView).apply {
				setText((component.model as ExternalMembershipStatusStepModel).subtitle)
				setTextColor(
					(component.model as ExternalMembershipStatusStepModel)
						.componentStyle
						.computeSubtitleColor(Network.current().theme)
				)
			}
			}
			else -> ColorPainter.paintColor(
				view as IconView,
				(component.model as ExternalMembershipStatusStepModel)
					.componentStyle
					.computeIndicatorColor(Network.current().theme)
			)
		}
	}

}
