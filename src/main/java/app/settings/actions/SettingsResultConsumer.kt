/*
 * Routes the results of many different settings, session and onboarding operations through one
 * serializable consumer class, with an integer index choosing the branch. Each branch casts the
 * untyped result to the type it expects. It may then log, show an error dialog or start onboarding
 * navigation, and usually forwards a value to the wrapped consumer. Whoever creates the consumer
 * must pair each index with a source that delivers the matching type, or the cast throws
 * ClassCastException. Any index not matched by 0 through 28, including negative ones, goes to
 * AppConfig.onConfigurationFetchComplete with the result cast to AppConfigData.
 */
package app.settings.actions

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.FirebaseUtils
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.ListData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Handles a callback result and passes it on to [consumer]; [index] selects which handler runs.
 */
class SettingsResultConsumer(val index: Int, val consumer: MNConsumer<Any>?) : MNConsumer<Any>, Serializable {
    /**
     * Branches marked with !! throw NullPointerException when consumer is null. The others pass
     * consumer through MNCallback.safeInvoke, or through ?. in branch 16, instead.
     */
    override fun acceptThrows(result: Any) {
        when {
            // Marks the button busy, then hands the consumer a lambda that clears the busy flag.
            // The receiver therefore decides when the button becomes usable again.
            index == 0 -> {
                val model = result as LegacyButtonModel
                model.markBusy()
                consumer!!.accept({ model.markBusy(false) })
            }
            index == 1 -> MNCallback.safeInvoke(consumer, result as CommandError)
            index == 2 -> consumer!!.accept(result as ListData<*>)
            // Indices 3 through 11 all forward the CommandError unchanged, so they behave the same
            // here.
            index == 3 -> consumer!!.accept(result as CommandError)
            index == 4 -> consumer!!.accept(result as CommandError)
            index == 5 -> consumer!!.accept(result as CommandError)
            index == 6 -> consumer!!.accept(result as CommandError)
            index == 7 -> consumer!!.accept(result as CommandError)
            index == 8 -> consumer!!.accept(result as CommandError)
            index == 9 -> consumer!!.accept(result as CommandError)
            index == 10 -> consumer!!.accept(result as CommandError)
            index == 11 -> consumer!!.accept(result as CommandError)
            // The items are copied into a new List before they are forwarded. Index 14 repeats
            // this branch, and index 15 repeats index 13.
            index == 12 -> {
                val hashtags = result as ListData<*>
                consumer!!.accept(hashtags.items.toList())
            }
            index == 13 -> {
                val error = result as CommandError
                Timber.d("Failed to query for hashtags: ${error.message}")
                consumer!!.accept(error)
            }
            index == 14 -> {
                val hashtags = result as ListData<*>
                consumer!!.accept(hashtags.items.toList())
            }
            index == 15 -> {
                val error = result as CommandError
                Timber.d("Failed to query for hashtags: ${error.message}")
                consumer!!.accept(error)
            }
            // This is the only branch that uses ?., so a null consumer is simply skipped here.
            index == 16 -> {
                val error = result as CommandError
                Timber.w("Failed fetching upcoming events!")
                consumer?.accept(error)
            }
            index == 17 -> {
                val error = result as CommandError
                DialogUtil.showError(error)
                consumer!!.accept(error)
            }
            // The error is logged but not forwarded; the consumer receives false instead.
            index == 18 -> {
                val error = result as CommandError
                Timber.d("Initial Fetch Failed: ${error.message}")
                MNCallback.safeInvoke(consumer, false)
            }
            // Both outcomes forward true. Only the side effects differ: success launches the app
            // core, while failure cancels the APP_LAUNCH_TIME monitor.
            index == 19 -> {
                val success = result as Boolean
                if (success) {
                    Timber.d("Membership Validation Passed! Launching Core...")
                    App.launchAppCore(true)
                    consumer!!.accept(true)
                } else {
                    Timber.d("Membership Validation Failed! Rerouted...")
                    FirebaseUtils.cancelMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
                    consumer!!.accept(true)
                }
            }
            // On success the consumer is told true first, then the primary network becomes the
            // intermediate network and onboarding relaunches. On failure the consumer call is the
            // completion lambda given to the error dialog.
            index == 20 -> {
                val sessionResult = result as AppSessionResult
                if (sessionResult.isSuccess) {
                    Timber.d("User Account Removed. Starting Onboarding...")
                    MNCallback.safeInvoke(consumer, true)
                    AppSession.setIntermediateNetwork(AppConfig.getPrimaryNetwork())
                    ExternalOnboarding.navigator.beginRelaunch()
                } else {
                    Timber.w("Could not remove user: ${sessionResult.originalError.message}")
                    DialogUtil.showError(sessionResult.originalError) { MNCallback.safeInvoke(consumer, false) }
                }
            }
            index == 21 -> {
                val problem = result as ExternalMembershipProblem
                // NONE forwards true. NEEDS_TO_CONFIRM_NAME starts the completion flow and never
                // calls the consumer. Every other problem forwards false and then opens the
                // membership status flow.
                when (problem) {
                    ExternalMembershipProblem.NONE -> {
                        Timber.d("User Membership Status is VALID.")
                        consumer!!.accept(true)
                    }
                    ExternalMembershipProblem.NEEDS_TO_CONFIRM_NAME -> {
                        Timber.d("User needs to provide additional information")
                        ExternalOnboarding.navigator.beginCompletion()
                    }
                    else -> {
                        Timber.d("User Membership Status is NOT VALID.")
                        consumer!!.accept(false)
                        ExternalOnboarding.navigator.beginMembershipStatus()
                    }
                }
            }
            // false is forwarded before App.beginTerminalFailure is given the error's string form.
            index == 22 -> {
                val error = result as CommandError
                Timber.w("Critical error occurred when checking user membership status.")
                consumer!!.accept(false)
                App.beginTerminalFailure(error.toString())
            }
            // This has the same steps as index 20, but for sign-out rather than account removal.
            index == 23 -> {
                val sessionResult = result as AppSessionResult
                if (sessionResult.isSuccess) {
                    Timber.d("User Account Signed Out. Starting Onboarding...")
                    MNCallback.safeInvoke(consumer, true)
                    Timber.d("(Single Tenant Build) Setting Primary Network as Intermediate Network...")
                    AppSession.setIntermediateNetwork(AppConfig.getPrimaryNetwork())
                    ExternalOnboarding.navigator.beginRelaunch()
                } else {
                    Timber.w("Could not sign out user: ${sessionResult.originalError.message}")
                    DialogUtil.showError(sessionResult.originalError) { MNCallback.safeInvoke(consumer, false) }
                }
            }
            // The cast only checks the type; the value is unused, and the consumer always receives
            // false.
            index == 24 -> {
                result as AppSessionResult
                Timber.d("Session Refresh Complete. Ready to Finish Boot...")
                consumer!!.accept(false)
            }
            // The delivered problem is only type-checked. The decision reads
            // AppSession.membershipStatus.problem instead, after the global loading dialogs are
            // closed. The consumer gets true when the membership status flow was started, and
            // false when there is no problem.
            index == 25 -> {
                result as ExternalMembershipProblem
                Timber.d("Network and User Refresh Complete. Diagnosing problem...")
                AppUtil.closeGlobalLoadingDialogs()
                if (AppSession.membershipStatus.problem == ExternalMembershipProblem.NONE) {
                    Timber.d("problem is NONE; No error to resolve.")
                    MNCallback.safeInvoke(consumer, false)
                } else {
                    ExternalOnboarding.navigator.beginMembershipStatus()
                    MNCallback.safeInvoke(consumer, true)
                }
            }
            // After a failed refresh, the consumer gets false rather than the error.
            index == 26 -> {
                val error = result as CommandError
                Timber.d("Refresh Failed: ${error.message}")
                MNCallback.safeInvoke(consumer, false)
            }
            // Indices 27 and 28 log at warn and error level respectively, and both forward the
            // CommandError itself.
            index == 27 -> {
                val error = result as CommandError
                Timber.w("Failed to update installation with device token: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            index == 28 -> {
                val error = result as CommandError
                Timber.e("Failed to request network list email: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            else -> AppConfig.onConfigurationFetchComplete(consumer, result as AppConfigData)
        }
    }

}
