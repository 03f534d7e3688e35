package suggestioncallbacks

import androidx.core.os.bundleOf
import app.dispatch.SwitchAction
import androidx.fragment.app.setFragmentResult
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Hears the About Me suggestion (kind 1): the screen takes answers again and its button is idle; the
 * suggestion is the screen's result, or the error is shown.
 */
class SuggestionResultCallback(private val fragment: AboutMeSuggestionFragment, private val button: ButtonModel, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        SwitchAction(fragment, button, 1).run()
        if (value is CommandError) DialogUtil.showError(value)
        else fragment.setFragmentResult(AboutMeSuggestionFragment::class.java.name, bundleOf("about_me" to (value as JsonObject)["about_me"]?.asString))
    }
}
