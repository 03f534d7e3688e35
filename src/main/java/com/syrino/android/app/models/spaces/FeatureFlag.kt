package com.syrino.android.app.models.spaces

/** Features a network turns on; the backend lists the on ones by lower-case name. */
enum class FeatureFlag {
    PRIVATE_CHAT,
    INDIVIDUAL_PRIVATE_CHAT_CONTROL,
    DARK_MODE_BRAND_ASSETS
}
