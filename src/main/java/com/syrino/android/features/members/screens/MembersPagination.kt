package com.syrino.android.features.members.screens

/** The members loaded so far, page by page, and the next page to ask for. */
class MembersPagination {
    var page = 1
    val members = mutableListOf<Any?>()
}
