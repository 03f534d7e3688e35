package com.syrino.android.features.search

import com.syrino.android.data.query.PagePaginator
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase

/** The hashtags one space highlights, fetched through useCase a page at a time. */
class HighlightedHashtags(val paginator: PagePaginator, val useCase: GetHighlightedHashtagsUseCase) {
    var spaceId = 0L
        private set

    fun setSpaceId(id: Long) {
        spaceId = id
    }
}
