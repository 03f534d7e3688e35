package com.syrino.android.data.json.finance

import com.syrino.android.data.json.ProfileQuestionData
import java.io.Serializable

/** A bundle of plans a paid network sells, with the gates a member passes to join it. */
class BundleThinData(
    val id: Long = 0,
    val name: String = "",
    val plans: List<PlanData> = emptyList(),
    val isNonpaid: Boolean = false,
    val gateType: GateType = GateType.GATELESS,
    val allQuestionsRequired: Boolean = false,
    val allQuestionsOptional: Boolean = false,
    val archivedAt: String = "",
    val avatarUrls: List<String> = emptyList(),
    val profileQuestions: List<ProfileQuestionData> = emptyList(),
) : Serializable {
    val firstPlan: PlanData
        get() = plans.first()

    enum class GateType { GATELESS, QUESTIONS_ONLY, APPROVAL_ONLY, QUESTIONS_WITH_APPROVAL }
}
