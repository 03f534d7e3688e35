package com.syrino.android.features.aboutmegenerator.screens

import app.callbacks.DispatchCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.presenters.utils.SubscriptionHandler

/** Asks the About Me generator's questions, one a line. */
class AboutMeSuggestionFragment : MBFragment(), SubscriptionHandler {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = requireArguments().getStringArrayList("questions")!!.joinToString("\n") }

    val questions by lazy(DispatchCallback(this, 15))

    companion object {
        @JvmStatic
        fun create(data: AboutMeQuestions) = AboutMeSuggestionFragment().apply {
            arguments = bundleOf("questions" to ArrayList(data.questions))
        }
    }

    // One answer field a question, and the button that asks for the suggestion.
    val answerComponents = ArrayList<EditComponent>()
    val buttonComponent = ButtonComponent(ButtonModel())
}
