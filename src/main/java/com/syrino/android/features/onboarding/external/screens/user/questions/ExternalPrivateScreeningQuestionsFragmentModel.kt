package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screening questions of a private network. */
class ExternalPrivateScreeningQuestionsFragmentModel(strategy: BaseExternalStrategy, questions: List<String>) :
    ExternalScreeningQuestionsFragmentModel(strategy, questions)
