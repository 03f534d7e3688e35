package com.syrino.android.features.peopleexplorer.models

import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import kotlinx.coroutines.CompletableDeferred

/** The members of a space that the People Explorer lists, loaded page by page. */
class PeopleExplorerLoader(val spaceId: Long, private val members: MutableList<Any> = mutableListOf()) : SimpleIndexablePageableModel<Any>(members) {
    private var page = 0

    // Loads the next page of members; the result says how many came and whether more follow.
    suspend fun loadNextPage(): PageLoadResult {
        val result = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getSpaceMembers(spaceId, ++page, SwitchConsumer(this, result, 4)) { result.complete(PageLoadResult.Error(it)) }
        return result.await()
    }

    companion object {
        @JvmStatic
        fun handlePageLoaded(loader: PeopleExplorerLoader, result: CompletableDeferred<PageLoadResult>, data: ListData<*>) {
            loader.members.addAll(data.items.filterNotNull())
            result.complete(PageLoadResult.Success(data.size(), data.hasMoreItems()))
        }
    }
}
