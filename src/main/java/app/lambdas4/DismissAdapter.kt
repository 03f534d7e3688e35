/*
 * Handles a dialog dismissal in one of two ways, chosen by the constructor that built the adapter.
 * The credentials constructor reads the returned Intent for an SSO outcome. On success it replaces
 * the stored credentials with the parsed token and runs the action; otherwise it sends an SSO
 * failure to the failure consumer. The two-flag constructor ignores the Intent and decides whether
 * to run the action from two BooleanRefs, which are read at dismissal, so the creator can change
 * them in the meantime.
 */
package app.lambdas4

import android.content.Intent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref
import timber.log.Timber

// Shared dismiss listener; caseId selects which body runs.
class DismissAdapter : OnDialogDismissListener {
    @JvmField
    val caseId: Int

    /**
     * Holds the failure consumer when caseId is 0 and the second flag when caseId is 1, and
     * onDismiss casts it back according to caseId.
     */
    @JvmField
    val failure: Serializable

    @JvmField
    val action: MNAction

    /**
     * Holds the credentials when caseId is 0 and the first flag when caseId is 1.
     */
    @JvmField
    val context: Any

    constructor(credentials: ExternalUserCredentials, action: MNAction, failure: MNConsumer<CommandError>) {
        this.caseId = 0
        this.context = credentials
        this.action = action
        this.failure = failure
    }

    constructor(first: Ref.BooleanRef, second: Ref.BooleanRef, action: MNAction) {
        this.caseId = 1
        this.context = first
        this.failure = second
        this.action = action
    }

    override fun onDismiss(intent: Intent?) {
        when (this.caseId) {
            0 -> {
                val token = ExternalSSOAuthDialog.parseMuatToken(intent)
                if (ExternalSSOAuthDialog.isSuccessfulResult(intent)) {
                    // Success needs both a successful result and a non-empty token.
                    if (!token.isNullOrEmpty()) {
                        Timber.d("SSO Authorization Successful")
                        val credentials = this.context as ExternalUserCredentials
                        // Email, password and external credentials are cleared before the token is
                        // set, so afterwards the credentials carry only the token.
                        credentials.clearEmail()
                        credentials.clearPassword()
                        credentials.clearExternalCredentials()
                        credentials.setMobileUserAccessToken(token)
                        MNCallback.safeInvoke(this.action)
                        return
                    }
                }

                Timber.w("SSO Authorization Failed")
                // Reached when the result is unsuccessful or the token is null or empty, and this
                // extra warning marks the missing-token case.
                if (token.isNullOrEmpty()) {
                    Timber.w("SSO Authorization Missing MUAT!")
                }

                MNCallback.safeInvoke(this.failure as MNConsumer<CommandError>, CommandError.ssoFailure())
            }
            else -> {
                // The action runs if the first flag is true or the second is false. Example: first
                // false and second true skips the action, while both false runs it.
                if ((this.context as Ref.BooleanRef).element || !(this.failure as Ref.BooleanRef).element) {
                    MNCallback.safeInvoke(this.action)
                }
            }
        }
    }
}
