/*
 * Adapts a single-argument consumer to a two-argument callback. The mode picks how the subject is
 * cast and which two values are pulled out of it and passed on. Modes 0 to 3 go through
 * MNCallback.safeInvoke. Any other mode casts the subject to CourseProgressAndContent and calls
 * callback.accept directly.
 */
package app.settings.actions

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.LinkedInTokenData
import com.syrino.android.features.course.data.CourseProgressAndContent
import com.syrino.android.features.settings.components.SettingsSwitchCardModel
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.ui.components.CheckboxGroup
import timber.log.Timber
import java.io.Serializable

class SettingsCallbackConsumer(private val mode: Int, private val callback: MNBiConsumer<Any?, Any?>) : MNConsumer<Any>, Serializable {

    private val ACCEPT_TAGGED_SWITCH = 0
    private val ACCEPT_CHECKBOX_GROUP = 1
    private val ACCEPT_SWITCH_CARD = 2
    private val ACCEPT_OAUTH_API = 3

    /**
     * Each branch casts with as, so a subject of the wrong type for the mode throws
     * ClassCastException out of acceptThrows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(subject: Any) {
        when(mode) {
            ACCEPT_TAGGED_SWITCH -> {
                val model = subject as SettingsSwitchModel
                Timber.d("Labeled Switch Toggled")
                MNCallback.safeInvoke(callback, model, model.toggled)
            }
            ACCEPT_CHECKBOX_GROUP -> {
                val group = subject as CheckboxGroup
                // The first value passed is the selected checkbox itself, not the group. The
                // second is that checkbox model's dataTag converted to a string.
                MNCallback.safeInvoke(callback, group.selectedCheckbox, group.selectedCheckbox.model.dataTag.toString())
            }
            ACCEPT_SWITCH_CARD -> {
                val model = subject as SettingsSwitchCardModel

                MNCallback.safeInvoke(callback, model, model.toggled)
            }
            ACCEPT_OAUTH_API -> {
                val content = subject as LinkedInTokenData
                MNCallback.safeInvoke(callback, content.token, content.expiresIn)
            }
            else -> {
                val content = subject as CourseProgressAndContent
                callback.accept(content.courseProgressData, content.courseContent)
            }
        }
    }
}
