package com.syrino.android.features.flexspaces.data

import com.syrino.android.data.json.finance.PlanData

/** A space as the backend gives it, with whether the signed-in member belongs to it, and how one gets in. */
class FlexSpaceData(val id: Long, val name: String, val isMember: Boolean, val isPublic: Boolean = false, val isPaid: Boolean = false,
    val suggestedPlan: PlanData = PlanData(), val isSuggestedPlanBundleTypeMultiple: Boolean = false, val lightAvatarUrl: String? = null, val collectionId: Long = 0) {
    var isHost = false
    var isModerator = false
}
