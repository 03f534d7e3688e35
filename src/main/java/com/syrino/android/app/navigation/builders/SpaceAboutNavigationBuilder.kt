package com.syrino.android.app.navigation.builders

import com.syrino.android.app.models.spaces.api.Space

/** Opens a space's about popup, with its course data first when it has a course. */
class SpaceAboutNavigationBuilder(var space: Space)
