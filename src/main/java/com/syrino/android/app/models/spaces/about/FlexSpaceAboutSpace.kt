package com.syrino.android.app.models.spaces.about

import com.syrino.android.app.models.spaces.api.FlexSpace

/** The space an About page describes. */
class FlexSpaceAboutSpace(val space: FlexSpace)
