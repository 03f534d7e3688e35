package com.syrino.android.features.hashtags.usecases

import com.syrino.android.features.hashtags.service.HashtagsServiceImpl

/** Fetches highlighted hashtags through [service]. */
class GetHighlightedHashtagsUseCaseImpl(val service: HashtagsServiceImpl) : GetHighlightedHashtagsUseCase()
