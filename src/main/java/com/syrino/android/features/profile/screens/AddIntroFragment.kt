/*
 * Shows one About Me button that starts disabled. Once the view exists, a coroutine in the view's
 * lifecycle scope passes the fragment, a questions use case and the button to
 * AboutMeQuestionsLoader. fetchAboutMeQuestions runs the use case, keeps the questions only on
 * success, and reports the outcome to the button's callback.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.ui.views.ButtonView
import kotlinx.coroutines.launch

/** Helps the member write an intro; its About Me button waits for the generator's questions. */
class AddIntroFragment : Fragment() {
    var aboutMeQuestions: AboutMeQuestions? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ButtonView(requireContext()).apply {
            setText(R.string.generate_about_me)
            // Only a successful fetch, reported through ButtonClickCallback kind 1, turns the
            // button on.
            isEnabled = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view lifecycle scope cancels the load when the view is destroyed, so no result
        // reaches a button that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            AboutMeQuestionsLoader(this@AddIntroFragment, GetAboutMeQuestionsImpl(AboutMeServiceImpl()), view as ButtonView).load()
        }
    }

    internal suspend fun fetchAboutMeQuestions(useCase: GetAboutMeQuestionsImpl, callback: ButtonClickCallback) {
        val result = useCase()
        if (result is SimpleResult.Success) aboutMeQuestions = result.data
        // On failure aboutMeQuestions keeps its earlier value and the callback gets false, which
        // leaves a kind 1 button disabled.
        callback.accept(result is SimpleResult.Success)
    }
}
