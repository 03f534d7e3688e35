package app.dispatch

import app.notifications.NotificationSettingUpdateCallback
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.ui.utils.DialogUtil

/** Hears a two-value answer for [target]; [kind] picks the job. */
class PopupLaunchCallback(private val target: Any, private val extra: Any?, private val kind: Int) : MNBiConsumer<Any?, Any?> {
    override fun acceptThrows(first: Any?, second: Any?) {
        when (kind) {
            // A space's notification switch was toggled: the setting is saved with its new value.
            8 -> {
                val setting = extra as NotificationSettingsData
                val toggled = second as Boolean
                val spaceId = setting.id.toLong()
                NetworkPresenter.updateSpaceNotificationSetting(target, spaceId, toggled,
                    NotificationSettingUpdateCallback(setting, toggled, spaceId)) { DialogUtil.showError(it) }
            }
        }
    }
}
