/*
 * Fetches the current network's screening questions, then adds a field for each question and a
 * Send button that submits through a model made for them.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The network's screening questions: a field for each answer, and Send once every one is answered. */
class ExternalPrivateScreeningQuestionsFragment(val strategy: BaseExternalStrategy) : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The layout is returned empty at once; the fields appear when the questions arrive, and a
        // failure only shows an error.
        NetworkPresenter.getScreeningQuestions(Network.current().id, { questions ->
            val model = ExternalPrivateScreeningQuestionsFragmentModel(strategy, questions.toList())
            // Starts disabled; each tap hands onSubmit a fresh footer model.
            val send = Button(context).apply { setText(R.string.send); isEnabled = false; setOnClickListener { model.onSubmit.accept(ExternalOnboardingFooterModel()) } }
            questions.forEach { question -> addView(EditText(context).apply { hint = question
                // Answers are keyed by question text; Send follows isSubmitEnabled, which is true
                // only once every question has a key, so with A and B asked and only A typed, Send
                // stays off.
                doAfterTextChanged { model.answers[question] = it.toString(); ActionDispatcher(model, 26).run(); send.isEnabled = model.isSubmitEnabled } }) }
            addView(send)
        }, DialogUtil::showError)
    }
}
