package com.syrino.android.features.content.shared

/** An avatar bar's rows. */
class LegacyAvatarBarModel {
    // One avatar; dataTag is what it stands for, such as the member's data.
    class Item(val dataTag: Any?)
}
