package featureselection

import com.syrino.android.app.models.spaces.features.api.Feature

/** A row of the feature selection list. */
class FeatureEntry(val feature: Feature)
