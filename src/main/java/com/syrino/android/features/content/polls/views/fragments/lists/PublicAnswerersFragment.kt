package com.syrino.android.features.content.polls.views.fragments.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.deeplink.ActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.dialogs.LoadingDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.fragments.MBFragment

/** The members who gave one of a poll's answers; "choice_index" is the answer's place in the poll's choices. */
class PublicAnswerersFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun create(card: PollCard, choiceIndex: Int) = PublicAnswerersFragment().apply { arguments = bundleOf("card" to card, "choice_index" to choiceIndex) }
    }

    // The poll the page shows.
    val poll by lazy { MutableLiveData(requireArguments().getSerializable("card") as PollCard) }

    // The tabs by choice id: their titles and lists.
    val tabs = linkedMapOf<Long, Pair<String, Fragment>>()

    fun registerTab(id: Long, title: String, fragment: Fragment) {
        tabs[id] = title to fragment
    }

    // The poll loads anew with the spinner; then each choice's tab is a button that opens its list.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LoadingDialog.showDark()
        NetworkPresenter.getPost(poll.value!!.postId, ActionConsumer(this, MNAction {
            for ((title, list) in tabs.values) (view as ViewGroup).addView(Button(view.context).apply { text = title; setOnClickListener { (list as MBFragment).show() } })
        }, 14), app.callbacks3.ActionConsumer(28))
    }
}
