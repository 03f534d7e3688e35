package com.syrino.android.data.models.query

/** How a member list is asked for: the name searched for. */
class MemberQueryOptions(val query: String = "")
