package com.syrino.android.features.carousel.components

/** The discovery carousel's state: whether it takes touches from the screen around it. */
class DiscoveryCardCarouselModel {
    var interceptsTouch = true
        private set

    fun signalOnInterceptTouch(intercept: Boolean) {
        interceptsTouch = intercept
    }
}
