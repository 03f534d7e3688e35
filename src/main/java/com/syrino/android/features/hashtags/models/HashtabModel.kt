package com.syrino.android.features.hashtags.models

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase

/** The hashtags tab of a space. */
class HashtabModel(val space: FlexSpace) {
    // Makes the tab's model for space; useCase fetches its highlighted hashtags.
    class Factory(val space: OwnableSpace, val useCase: GetHighlightedHashtagsUseCase)
}
