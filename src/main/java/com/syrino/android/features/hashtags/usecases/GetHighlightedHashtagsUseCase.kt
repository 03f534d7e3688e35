package com.syrino.android.features.hashtags.usecases

/** Fetches the hashtags a space highlights. */
open class GetHighlightedHashtagsUseCase
