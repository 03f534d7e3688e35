package com.syrino.android.features.detail.components

/** The card that leads to the next post; its state is in [model]. */
class PostNavigationCardComponent(val model: PostNavigationCardModel)
