package com.syrino.android.data.json.finance

/** A bundle of plans that grants membership, and the gate a member passes to get it. */
class BundleThinData(
    val id: Long = 0,
    val name: String = "",
    val plans: List<PlanData> = emptyList(),
    val gateType: GateType = GateType.GATELESS,
    val allQuestionsRequired: Boolean = false,
    val allQuestionsOptional: Boolean = false,
) {
    val firstPlan get() = plans.first()

    // A bundle whose plans cost nothing.
    val isNonpaid get() = plans.all { it.isFree }

    enum class GateType { GATELESS, QUESTIONS_ONLY, APPROVAL_ONLY, QUESTIONS_WITH_APPROVAL }
}
