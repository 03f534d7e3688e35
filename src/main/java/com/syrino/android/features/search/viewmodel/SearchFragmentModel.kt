package com.syrino.android.features.search.viewmodel

/** The search screen's state: the space searched in. */
class SearchFragmentModel {
    var spaceId = 0L
}
