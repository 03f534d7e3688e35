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

/** Asks the About Me generator's questions, one a line. */
class AboutMeSuggestionFragment : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = requireArguments().getStringArrayList("questions")!!.joinToString("\n") }

    val questions by lazy(DispatchCallback(this, 15))

    companion object {
        @JvmStatic
        fun create(data: AboutMeQuestions) = AboutMeSuggestionFragment().apply {
            arguments = bundleOf("questions" to ArrayList(data.questions))
        }
    }

    var isBusy = false
}
