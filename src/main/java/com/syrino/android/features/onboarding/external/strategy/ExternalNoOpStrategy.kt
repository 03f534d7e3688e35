package com.syrino.android.features.onboarding.external.strategy

/** No step: a flow with no screens. */
class ExternalNoOpStrategy : BaseExternalStrategy()
