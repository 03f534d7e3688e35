package com.syrino.android.features.content.posts.global.components

import com.syrino.android.app.models.spaces.features.api.Feature

/** A list of a space's features to choose from; onFeatureSelected takes the chosen one. */
class FeatureSelectionModel(private val onFeatureSelected: (Feature) -> Unit) {
    fun getOnFeatureSelected() = onFeatureSelected
}
