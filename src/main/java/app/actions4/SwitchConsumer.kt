/*
 * Handles callback values for many unrelated actions, with the behaviour fixed by the caseIndex
 * given at construction. Most cases cast the value to CommandError and then log it, show it as a
 * toast or dialog, or close the loading dialog before showing it. Other cases react to a
 * permission result, an FCM token, a failed token refresh or a button press, and some only cast.
 * Each cast throws ClassCastException when the value has another type.
 */
package app.actions4

import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.services.RegistrationIntentService
import com.syrino.android.extensions.redact
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.PriceModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * caseIndex picks one branch in acceptThrows; any index not listed, such as 29 or -1, takes the
 * final else branch.
 */
class SwitchConsumer(val caseIndex: Int) : MNConsumer<Any>, Serializable {
	override fun acceptThrows(value: Any) {
		when(caseIndex) {
			0 -> {
				value as CommandError; Timber.w("Could not follow user: ${value.message}")
			}
			1 -> {
				value as CommandError
				LoadingDialog.close()
				ToastUtil.showError(value)
			}
			2 -> {
				value as CommandError
				LoadingDialog.close()
				DialogUtil.showError(value)
			}
			3 -> {
				value as CommandError
				LoadingDialog.close()
				ToastUtil.showError(value)
			}
			4 -> {
				// Cases 4, 15, 16, 19 to 22, 27 and 28 only cast the value and do nothing else
				// with it.
				value as MoreMenuResult
			}
			5 -> {
				value as CommandError
				LoadingDialog.close()
				DialogUtil.showError(value)
			}
			6 -> {
				value as CommandError; Timber.w("Could not unfollow user: ${value.message}")
			}
			7 -> {
				value as CommandError
				LoadingDialog.close()
				DialogUtil.showError(value)
			}
			8 -> {
				value as CommandError
				LoadingDialog.close()
				DialogUtil.showError(value)
			}
			9 -> {
				value as CommandError
				LoadingDialog.close()
				DialogUtil.showError(value)
			}
			10 -> {
				value as CommandError
				LoadingDialog.close()
				DialogUtil.showError(value)
			}
			11 -> {
				value as CommandError
				DialogUtil.showError(value)
				// Unlike the other dialog cases, this one shows the error dialog before closing
				// the loading dialog.
				LoadingDialog.close()
			}
			12 -> {
				val isGranted = value as Boolean
				if (isGranted) {
					// The last location is read only when permission is granted and the main
					// activity has a Google API client; otherwise LocationTracker keeps its old
					// value.
					MBApplication.mainActivity.googleApiClient?.also {
						LocationTracker.lastLocation = LocationServices.FusedLocationApi.getLastLocation(it)
					}
				}
			}
			13 -> {
				val isGranted = value as Boolean
				if (isGranted) {
					MBApplication.mainActivity.googleApiClient?.also {
						LocationTracker.lastLocation = LocationServices.FusedLocationApi.getLastLocation(it)
					}
				}
			}
			14 -> {
				value as ExternalSignedInAsModel
				ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
			}
			15 -> {
				value as CommandError
			}
			16 -> {
				value as CommandError
			}
			17 -> {
				val token = value as String
				Timber.d("FCM Registration Token: ${token.redact()}")
				// Both callbacks passed here are empty, so the result of the installation update
				// is not acted on.
				RegistrationIntentService.updateFCMInstallation(token, {}, {})
				// Topic subscriptions start after the update call, one per entry in TOPICS.
				for (topic in RegistrationIntentService.TOPICS) {
					FirebaseMessaging.getInstance().subscribeToTopic(topic)
				}
			}
			18 -> {
				value as Exception
				Timber.d("Failed to complete token refresh: ${value.message}")
			}
			19 -> {
				value as CommandError
			}
			20 -> {
				value as PriceModel
			}
			21 -> {
				value as PriceModel
			}
			22 -> {
				value as PriceModel
			}
			23 -> {
				value as CommandError
				DialogUtil.showError(value)
			}
			24 -> {
				value as LegacyButtonComponent
				// Cases 24 and 26 ignore the button value and open the configured help page in a
				// browser.
				AppUtil.launchBrowser(AppConfig.helpPageLink)
			}
			25 -> {
				value as CommandError
				DialogUtil.showError(value)
			}
			26 -> {
				value as LegacyButtonModel
				AppUtil.launchBrowser(AppConfig.helpPageLink)
			}
			27 -> {
				value as NavigationButtonModel
			}
			28 -> {
				value as NavigationButtonModel
			}
			else -> {
				// Fallback for every unlisted index: closes the loading dialog and shows the error
				// as a toast.
				value as CommandError
				LoadingDialog.close()
				ToastUtil.showError(value)
			}
		}
	}
}
