package com.syrino.android.features.live.components

import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.ui.components.LegacyTextComponent
import com.syrino.android.ui.components.RowComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.features.live.models.MicrophoneMeter
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.DropdownModel
import app.lambdas4.MultiActionConsumer

/** Camera and microphone setup before a broadcast; [powerOffIcon] ends it. */
class LiveBroadcastMediaSetupComposite(val rootView: View) {
    val powerOffIcon by lazy(DispatchedAction(this, 20))
    val labelComponent = LegacyTextComponent()
    val rowComponent = RowComponent()
    // Shown at the end of the row once the media is set up.
    val trailingComponent = lazy { ViewComponent(View(rootView.context)) }

    // The microphone level.
    val progressComponent = ProgressComponent()
    val microphoneMeter = MicrophoneMeter(DispatchingConsumer(this, 11))

    private val model = LiveBroadcastMediaSetupModel()

    fun getModel() = model

    // Whether the camera's picture is mirrored; it follows the camera chosen.
    val mirrorCheckBox = CheckBoxComponent(CheckBoxModel())

    // What choosing a camera in the dropdown runs.
    fun onCameraSelected(dropdown: DropdownModel) = MultiActionConsumer(this, dropdown, 17)

    companion object
}
