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

    companion object {
        @JvmStatic
        fun current() = AppSession.network!!
    }
}
