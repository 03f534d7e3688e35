package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.NetworkData

/** A network: the community that the signed-in member is in is Network.current(). */
class Network(data: NetworkData) {
    val id = data.id
    val name = data.name
    // The profile field the network asks its members first.
    val primaryCustomField = data.primaryCustomField
    val theme = data.theme
    val isPublic = data.privacy == "public"
    val isPrivate = data.privacy == "private"
    val isSecret = data.privacy == "secret"
    val isPaid = data.privacy == "paid"
    val isSSO = data.sso

    companion object {
        @JvmStatic
        fun current() = AppSession.network!!

        // The network being joined while onboarding: the session loads it at the intermediate sign-in.
        @JvmStatic
        fun intermediate(loaded: Boolean = true) = AppSession.network!!
    }
}
