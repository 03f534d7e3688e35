/*
 * Holds what an external sign-in collects: email, password and external credentials are publicly
 * writable, while the access token, Google and Facebook credentials and wallet change only through
 * their set and clear functions. Being Serializable, every non-transient field's value must be
 * serializable as well.
 */
package com.syrino.android.features.onboarding.external.data

import java.io.Serializable
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.web3.models.json.Wallet

/** The credentials an external sign-in collects; one kind is kept at a time. */
class ExternalUserCredentials(
    var email: String? = null,
    var password: String? = null,
    var externalCredentials: String? = null,
) : Serializable {
    var mobileUserAccessToken: String? = null
        private set

    fun setMobileUserAccessToken(token: String) { mobileUserAccessToken = token }

    fun clearEmail() { email = null }

    fun clearPassword() { password = null }

    fun clearExternalCredentials() { externalCredentials = null }

    // The access token of a Facebook sign-in.
    var facebookCredential: String? = null
        private set

    fun setFacebookCredential(token: String) { facebookCredential = token }

    // The bundle and plan chosen during onboarding.
    @Transient
    var bundle: BundleData? = null
    var plan = PlanData()

    fun isBundleSelected() = bundle != null

    fun clearMobileUserAccessToken() { mobileUserAccessToken = null }

    var googleCredential: String? = null
        private set

    fun setGoogleCredential(token: String) { googleCredential = token }

    fun hasPassword() = password != null

    fun hasExternalCredentials() = externalCredentials != null

    var selectedWallet: Wallet? = null
        private set

    fun setSelectedWallet(wallet: Wallet) { selectedWallet = wallet }

    fun clearSelectedWallet() { selectedWallet = null }
}
