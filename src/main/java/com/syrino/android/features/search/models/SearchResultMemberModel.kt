package com.syrino.android.features.search.models

import com.syrino.android.data.json.MemberData

/** A member found by search. */
class SearchResultMemberModel(val memberData: MemberData)
