package com.syrino.android.features.content.posts.global.data

import com.syrino.android.data.models.Tag

/** The spaces a post can be created in, loaded page by page; page is the next page to load. */
class GlobalCreationSpacesPageableModel {
    var page = 0
    val spaces = mutableListOf<Tag>()
}
