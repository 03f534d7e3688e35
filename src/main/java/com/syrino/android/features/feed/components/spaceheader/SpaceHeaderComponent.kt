package com.syrino.android.features.feed.components.spaceheader

/** A space's header; its state is in [model]. */
class SpaceHeaderComponent(val model: SpaceHeaderModel)
