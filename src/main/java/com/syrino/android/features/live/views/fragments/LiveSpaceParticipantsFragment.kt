/*
 * Lists a live space's members behind a single Search button. A click hands the header's model to
 * a SwitchCallbackConsumer, and typed queries go through search(). The space comes lazily from the
 * "liveSpace" argument, so arguments must be set before liveSpace or liveSpaceModel is first read.
 * Each lazy value is computed once and then kept for the fragment's life.
 */
package com.syrino.android.features.live.views.fragments

import com.syrino.android.app.component.searchbar.SearchBarModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import com.syrino.android.R
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import app.dispatch2.ActionConsumer
import app.dispatch3.ActionDispatcher
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.features.live.models.LiveBroadcast

/** The members in a live space; closing its search hides the search bar and brings back the header's right item. */
class LiveSpaceParticipantsFragment : MBFragment() {
    val headerComponent = TitleComponent(TitleModel(""))
    val searchBarComponent = SearchBarComponent()
    val onSearchClosed = ActionDispatcher(this, 3)

    /**
     * Falls back to LiveSpace(false) when the argument is absent, as when LiveBroadcastFragment's
     * Members button creates this fragment with no arguments.
     */
    val liveSpace by lazy { getArgumentSafe<LiveSpace>("liveSpace", LiveSpace(false)) }

    // Hears the invite-to-speak button.
    val onInviteToSpeak = ActionConsumer(this, 11)

    val liveBroadcast by lazy { CaseSwitchFunction(this, 15)() as LiveBroadcast }

    /**
     * Built directly, not through viewModels(), so it is a separate instance from
     * LiveBroadcastFragment's view model; reading it first reads liveSpace.
     */
    val liveSpaceModel by lazy { LiveBroadcastViewModel().also { it.liveSpace = liveSpace } }

    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 29).run()

    // Search brings up the search bar in place of the header's right item.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.search)
        setOnClickListener { SwitchCallbackConsumer(this@LiveSpaceParticipantsFragment, headerComponent.model, 26).accept(null) }
    }
}
