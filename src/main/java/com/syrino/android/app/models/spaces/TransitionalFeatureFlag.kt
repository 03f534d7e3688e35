package com.syrino.android.app.models.spaces

/** Flags for features being rolled out; listed with the network's other flags. */
enum class TransitionalFeatureFlag {
    GIF_AUTOPLAY,
    PAYMENT_MIGRATIONS_ACKNOWLEDGMENT,
    GAMIFICATION_POINTS_DEVELOPMENT
}
