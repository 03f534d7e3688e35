/*
 * Checks two dismissal paths. First, the SSO dialog's finishAuth either reports ssoFailure to the
 * error consumer or calls the success callback after reducing the credentials to the returned
 * token. Second, DismissAdapter decides from two boolean refs whether its action runs on dismiss.
 */
package app.lambdas4

import android.content.Intent
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DismissAdapterTest {
    @Test
    fun ssoResultKeepsOnlyTheTokenOrReportsTheFailure() {
        val credentials = ExternalUserCredentials("a@b.c", "secret", "fb-token")
        val errors = mutableListOf<CommandError>()
        var succeeded = 0
        val dialog = ExternalSSOAuthDialog.create(credentials, { succeeded++ }, MNConsumer { errors += it })
        // A false "success" extra sends ssoFailure to the error consumer and does not count as a
        // success.
        dialog.apply { result = Intent().putExtra("success", false) }.finishAuth()
        assertEquals(listOf(CommandError.ssoFailure().message), errors.map { it.message })
        dialog.apply { result = Intent().putExtra("success", true).putExtra("muat", "muat-1") }.finishAuth()
        assertEquals(1, succeeded)
        // After success the email, password and external credentials are null, and only
        // mobileUserAccessToken holds the "muat" extra.
        assertEquals(listOf(null, null, null, "muat-1"), listOf(credentials.email, credentials.password, credentials.externalCredentials, credentials.mobileUserAccessToken))
    }

    @Test
    fun flagsRunTheActionUnlessOnlyTheSecondIsSet() {
        val runs = listOf(false to false, false to true, true to true).map { (first, second) ->
            var ran = false
            // Each flag pair is wrapped in a Ref.BooleanRef, and onDismiss is called with a null
            // dialog.
            DismissAdapter(Ref.BooleanRef().apply { element = first }, Ref.BooleanRef().apply { element = second }, { ran = true }).onDismiss(null)
            ran
        }
        // Only the pair where the second flag is set alone, false and true, skips the action.
        assertEquals(listOf(true, false, true), runs)
    }
}
