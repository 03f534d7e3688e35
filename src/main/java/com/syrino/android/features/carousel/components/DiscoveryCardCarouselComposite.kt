package com.syrino.android.features.carousel.components

/** The carousel of discovery cards. */
class DiscoveryCardCarouselComposite(val model: DiscoveryCardCarouselModel = DiscoveryCardCarouselModel())
