package com.syrino.android.features.hashtags.usecases

/** Fetches the hashtags a space highlights. */
class GetHighlightedHashtagsUseCase
