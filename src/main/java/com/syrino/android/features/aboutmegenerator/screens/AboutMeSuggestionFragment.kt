/*
 * Builds a form from a list of question strings. create stores only the questions in the
 * arguments, and onCreateView lays out a label and an EditComponent for each question, followed by
 * one button. Every edit notifies the fragment through a dispatcher. answerComponents and
 * buttonComponent are initialised when the fragment is constructed, so they exist before
 * onCreateView runs even though they are declared last. isSubmitting and isBusy are one flag under
 * two names.
 */
package com.syrino.android.features.aboutmegenerator.screens

import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackDispatcher2
import app.callbacks.DispatchCallback
import androidx.core.widget.doAfterTextChanged
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel

/** Asks the About Me generator's questions, each with a field for its answer. */
class AboutMeSuggestionFragment : MBFragment(), SubscriptionHandler {
    /**
     * Throws if the "questions" argument is missing. It is read on first use, during onCreateView,
     * and the same AboutMeQuestions, with its answers map, is kept afterwards.
     */
    val aboutMeQuestions by lazy { AboutMeQuestions(requireArguments().getStringArrayList("questions")!!) }
    // Set while the answers are out for a suggestion.
    var isSubmitting = false
    /**
     * Throws if read before onCreateView returns or after the view is destroyed.
     */
    val rootView: View get() = requireView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Clearing first keeps one component for each field when the view is rebuilt: 3
            // questions still give 3 entries after a second onCreateView, not 6.
            answerComponents.clear()
            aboutMeQuestions.questions.forEach { question ->
                addView(TextView(context).apply { text = question })
                // The question text becomes the field's dataTag, and answerComponents follows the
                // order of the questions.
                answerComponents += EditComponent(EditText(context), EditModel().apply { dataTag = question }).also {
                    addView(it.rootView)
                    // Fires on every change in any field and passes null for both arguments, so
                    // those arguments cannot tell which field changed.
                    it.editText.doAfterTextChanged { CallbackDispatcher(this@AboutMeSuggestionFragment, 3).accept(null, null) }
                }
            }
            // The button goes last, below every question.
            addView(buttonComponent.rootView)
        }

    /**
     * Computed on first read and then kept for the fragment's life.
     */
    val questions by lazy(DispatchCallback(this, 15))

    companion object {
        @JvmStatic
        fun create(data: AboutMeQuestions) = AboutMeSuggestionFragment().apply {
            // Only the question list travels in the arguments; answers already in data are
            // dropped, so the new fragment starts with an empty answers map.
            arguments = bundleOf("questions" to ArrayList(data.questions))
        }
    }

    // The same flag as isSubmitting, under the name dispatch.SwitchAction 1 clears.
    var isBusy by this::isSubmitting

    // One answer field a question, and the button that asks for the suggestion.
    val answerComponents = ArrayList<EditComponent>()
    /**
     * Built once with the fragment; onCreateView only adds its rootView to the layout.
     */
    val buttonComponent = ButtonComponent(ButtonModel("Suggest", CallbackDispatcher2(this, 6)))
}
