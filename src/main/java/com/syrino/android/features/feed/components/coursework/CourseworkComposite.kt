package com.syrino.android.features.feed.components.coursework

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.actions.ActionRunner
import app.actions.CommentCallback
import app.actions.CourseworkNavigationCallback
import app.actions.LatestQuizAttemptLoader
import app.actions.QuizUpdateCollector
import app.callbacks.SwitchConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.events.EventBus
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The coursework card in a course feed; shows the member's latest quiz attempt once loaded. */
class CourseworkComposite(val model: CourseworkCompositeModel, val fragment: MBFragment) : LifecycleOwner by fragment {
    var isPopulated = false
    var attempt: QuizAttemptThinData? = null
    val attemptCard = ActionCardModel()
    val completionCard = ActionCardModel().apply { onClick = CourseworkNavigationCallback(this@CourseworkComposite, 1) }
    val postNavigationCard = PostNavigationCardComponent(PostNavigationCardModel()).apply { model.onClick = CourseworkNavigationCallback(this@CourseworkComposite, 2) }

    // Shows the card: loads its latest attempt and reloads it when its quiz is updated, while the fragment lives.
    fun show() {
        lifecycleScope.launch { LatestQuizAttemptLoader(this@CourseworkComposite).load() }
        lifecycleScope.launch { EventBus.events.collect { QuizUpdateCollector(this@CourseworkComposite, fragment).collect(it) } }
    }

    // Its plain view: the quiz, a retake of the attempt, Mark complete, and Next once the next post is known.
    fun addViews(layout: LinearLayout) = with(layout) {
        val next = Button(context).apply { setText(R.string.label_next); visibility = View.GONE; setOnClickListener { postNavigationCard.model.click() } }
        addView(Button(context).apply { setText(R.string.quiz); setOnClickListener { attemptCard.signalClick() } })
        addView(Button(context).apply { setText(R.string.quiz_retake); setOnClickListener { attempt?.let { SwitchConsumer(it, this@CourseworkComposite, 2).accept(attemptCard) } } })
        addView(Button(context).apply { setText(R.string.mark_complete); setOnClickListener { completionCard.signalClick() } })
        addView(next)
        show()
        NetworkPresenter.getMorePosts(model.courseItemCard.postId, SwitchConsumer(model, MNAction { next.visibility = View.VISIBLE }, 4)) {}
    }

    fun populateWithAttempt(attempt: QuizAttemptThinData) {
        this.attempt = attempt
        // A tap on the attempt shows its results.
        attemptCard.onClick = CommentCallback(attemptCard, this, model.courseItemCard.postId, 0)
        isPopulated = true
    }

    fun populateWithoutAttempt() {
        attempt = null
        // A tap takes the quiz; a space hosted in another silo asks first.
        val take = if (model.space.hostSiloName.isEmpty()) CourseworkNavigationCallback(this, 0) else CourseworkNavigationCallback(this, 3)
        // Taking it goes through a busy card and marks the item visited.
        attemptCard.onClick = SwitchConsumer(attemptCard, ActionRunner(model, MNAction { take.accept(attemptCard) }, true, 0), 3)
        isPopulated = true
    }
}
