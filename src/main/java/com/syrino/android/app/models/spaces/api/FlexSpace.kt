package com.syrino.android.app.models.spaces.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import java.io.Serializable
import kotlinx.coroutines.launch

/** A space of the network. */
class FlexSpace(val id: Long) : Serializable {
    var receiveNotifications = true

    // Takes the signed-in member out of the space; the request lives as long as handler.
    fun leave(handler: LifecycleOwner, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        handler.lifecycleScope.launch {
            try {
                NetworkPresenter.leaveSpace(id, User.current().id)
            } catch (error: CommandError) {
                return@launch onFailure.accept(error)
            }
            onSuccess.run()
        }
    }

    companion object
}
