package app.notifications

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.NotificationSettingsData

/** A space's notification setting was saved: the settings row keeps the new value. */
class NotificationSettingUpdateCallback(private val settings: NotificationSettingsData, private val enabled: Boolean, private val spaceId: Long) : MNAction {
    override fun runThrows() {
        settings.enabled = enabled
    }
}
