package com.syrino.android.features.onboarding.external.data

import java.io.Serializable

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

    var selectedWallet: com.syrino.android.features.web3.models.json.Wallet? = null
        private set

    fun setSelectedWallet(wallet: com.syrino.android.features.web3.models.json.Wallet) { selectedWallet = wallet }
}
