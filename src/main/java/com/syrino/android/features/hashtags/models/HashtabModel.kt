package com.syrino.android.features.hashtags.models

import com.syrino.android.app.models.spaces.api.FlexSpace

/** The hashtags tab of a space. */
class HashtabModel(val space: FlexSpace)
