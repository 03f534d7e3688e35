package com.syrino.android.features.content.posts.global.components

import androidx.compose.runtime.snapshotFlow
import app.dispatch4.SwitchedLambda
import com.syrino.android.ui.components.search.SearchModel

/** Picking the space a new post goes to, with a search field over the spaces. */
class SpaceSelectionModel {
    val searchModel = SearchModel()

    // The search text, each time it changes.
    val searchText = snapshotFlow(SwitchedLambda(this, 18))
}
