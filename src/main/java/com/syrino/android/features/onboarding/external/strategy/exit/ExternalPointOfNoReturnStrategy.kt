package com.syrino.android.features.onboarding.external.strategy.exit

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Past this point the flow cannot go back; it shows no screen. */
class ExternalPointOfNoReturnStrategy : BaseExternalStrategy()
