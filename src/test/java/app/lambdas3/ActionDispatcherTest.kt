package app.lambdas3

import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.ConversationListItemComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.component.detail.message.ChatEmojiComponent
import com.syrino.android.features.chat.component.detail.message.ChatFileComponent
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.settings.components.SettingsEditComponent
import com.syrino.android.features.settings.components.SettingsLabelComponent
import com.syrino.android.features.settings.components.SettingsSwitchCardComponent
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import com.syrino.android.testing.AppRule
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    @get:Rule val app = AppRule()

    @Test
    fun componentBindingsBindTheComponentsOwnRootView() {
        val cases = listOf(
            ActionCardComponent().let { it.rootView to { it.binding.root } },
            SettingsEditComponent().let { it.rootView to { it.binding.root } },
            SettingsLabelComponent().let { it.rootView to { it.binding.root } },
            SettingsSwitchCardComponent().let { it.rootView to { it.binding.root } },
            SettingsSwitchComponent().let { it.rootView to { it.binding.root } },
            HashtagListItemComponent().let { it.rootView to { it.binding.root } },
            FloatingActionButtonComponent().let { it.rootView to { it.binding.root } },
            ComposerBarDisabledComponent().let { it.rootView to { it.binding.root } },
            ConversationListItemComponent().let { it.rootView to { it.binding.root } },
            SearchBarComponent().let { it.rootView to { it.binding.root } },
            ChatAttributionComponent().let { it.rootView to { it.binding.root } },
            ChatSeparatorComponent().let { it.rootView to { it.binding.root } },
            ChatTypingComponent().let { it.rootView to { it.binding.root } },
            SpinnerComponent().let { it.rootView to { it.binding.root } },
            ChatEmojiComponent().let { it.rootView to { it.binding.root } },
            ChatFileComponent().let { it.rootView to { it.binding.root } },
        )
        for ((root, bound) in cases) assertSame(root, bound())
    }
}
