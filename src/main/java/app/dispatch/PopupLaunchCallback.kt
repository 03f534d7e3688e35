package app.dispatch

import app.notifications.NotificationSettingUpdateCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.utils.DialogUtil

/** A two-value callback on [target] and [argument]; it keeps the last values it was given, and [kind] picks the job. */
class PopupLaunchCallback(val target: Any?, val argument: Any?, val kind: Int) : MNBiConsumer<Any?, Any?>, MNAction {
    var first: Any? = null
    var second: Any? = null

    override fun acceptThrows(first: Any?, second: Any?) {
        this.first = first
        this.second = second
        when (kind) {
            // A space's notification switch was toggled: the setting is saved with its new value.
            8 -> {
                val setting = argument as NotificationSettingsData
                val toggled = second as Boolean
                val spaceId = setting.id.toLong()
                NetworkPresenter.updateSpaceNotificationSetting(target!!, spaceId, toggled,
                    NotificationSettingUpdateCallback(setting, toggled, spaceId)) { DialogUtil.showError(it) }
            }
        }
    }

    // Kind 21: onboarding has started from the popup ([argument]), so its buy button ([target]) is idle again.
    override fun runThrows() = (target as ButtonGutterModel).markIdle()
}
