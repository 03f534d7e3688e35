package com.syrino.android.features.onboarding.external.screens

import app.actions.DispatchAction
import app.actions4.SwitchConsumer
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.permission.DevicePermissionHandler

/** The state of the screen that asks for the member's location, in [strategy]'s flow. */
class ExternalShareLocationFragmentModel(private val strategy: BaseExternalStrategy) {
    fun goForward() = strategy.goForward()

    // Asks for the location permission from fragment's screen (once granted, the last location is read); sharing is optional, so the flow goes on either way, its button reading Done.
    fun checkLocationPermission(fragment: ExternalShareLocationFragment) =
        DevicePermissionHandler.handlePermission({ SwitchConsumer(12).accept(it); SwitchCallbackConsumer(fragment.button, DispatchAction(this, 21), 5).accept(it) }, DevicePermissionHandler.Permission.LOCATION)
}
