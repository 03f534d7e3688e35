package com.syrino.android.features.onboarding.external.strategy.exit

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Leaves onboarding without a step of its own. */
class ExternalAbortStrategy : BaseExternalStrategy()
