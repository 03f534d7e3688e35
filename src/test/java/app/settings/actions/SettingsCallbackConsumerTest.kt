/*
 * Checks that each SettingsCallbackConsumer mode splits its subject into the pair handed to an
 * MNBiConsumer: a switch and its toggled state, a checkbox and its dataTag as text, a switch card
 * and its state, a token and its lifetime, and course progress and content. Runs on the plain
 * Robolectric runner without the app test setup.
 */
package app.settings.actions

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.data.json.LinkedInTokenData
import com.syrino.android.features.course.data.CourseProgressAndContent
import com.syrino.android.features.settings.components.SettingsSwitchCardModel
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsCallbackConsumerTest {
    @Test
    fun eachModeHandsItsTwoValuesOn() {
        val switch = SettingsSwitchModel().apply { toggled = true }
        val card = SettingsSwitchCardModel()
        // dataTag 42 is expected back as the string "42", not as a number.
        val checkbox = CheckBoxComponent(CheckBoxModel().apply { dataTag = 42 })
        listOf(
            Triple(0, switch, listOf<Any?>(switch, true)),
            Triple(1, CheckboxGroup(listOf(checkbox)), listOf<Any?>(checkbox, "42")),
            Triple(2, card, listOf<Any?>(card, false)),
            Triple(3, LinkedInTokenData("tok", 3600), listOf<Any?>("tok", 3600L)),
            Triple(4, CourseProgressAndContent("progress", "content"), listOf<Any?>("progress", "content")),
        ).forEach { (mode, subject, expected) ->
            var got: List<Any?>? = null
            SettingsCallbackConsumer(mode, MNBiConsumer { a, b -> got = listOf(a, b) }).accept(subject)
            assertEquals("mode $mode", expected, got)
        }
    }
}
