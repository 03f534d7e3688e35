package com.syrino.android.data.models.query

import java.io.Serializable

/** How a member list is filtered: filter is the backend's filter name. */
class MemberQueryOptions private constructor(val filter: String?) : Serializable {
    companion object {
        @JvmStatic
        fun create(filter: String?) = MemberQueryOptions(filter)
    }
}
