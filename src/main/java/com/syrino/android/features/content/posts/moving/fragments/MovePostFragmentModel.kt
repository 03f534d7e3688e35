package com.syrino.android.features.content.posts.moving.fragments

import app.consumers.SwitchCallbackConsumer
import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.utils.DialogUtil

/** The state of the screen that moves a post to another space: the spaces it lists. */
class MovePostFragmentModel {
    val items = mutableListOf<Any>()

    // A space was picked: the screen's post moves under its tag, then onMoved runs.
    fun signalSpaceClicked(fragment: MovePostFragment, tag: Tag, onMoved: MNAction) =
        NetworkPresenter.movePost(fragment.card.postId, tag.id, { onMoved.run() }, SwitchCallbackConsumer(8))

    // The spaces found for the search term.
    class SearchResults {
        val items = mutableListOf<Any?>()

        fun search(term: String, onResults: MNConsumer<ListData<*>>) =
            NetworkPresenter.search(term, Network.current().id, SwitchConsumer(this, onResults, 2)) { DialogUtil.showError(it) }

        companion object {
            @JvmStatic
            fun handleResults(results: SearchResults, onResults: MNConsumer<ListData<*>>, data: ListData<*>) {
                results.items.clear()
                results.items.addAll(data.items)
                onResults.accept(data)
            }
        }
    }
}
