package com.syrino.android.data.json.space

import com.syrino.android.data.json.MemberData

/** A segment of members the backend put together. */
class GeneratedSegmentData(val members: List<MemberData>)
