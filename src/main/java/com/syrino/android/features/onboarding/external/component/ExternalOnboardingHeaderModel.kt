package com.syrino.android.features.onboarding.external.component

/** The three titles of an onboarding screen's header. */
class ExternalOnboardingHeaderModel(val superTitle: String, val subTitle: String, secondaryTitle: String) {
    var secondaryTitle = secondaryTitle
        private set
    // Set when a title changed and the header is to be drawn again.
    var isDirty = false
        private set

    // The secondary title as "part of whole", such as "1 of 5".
    fun formatSecondaryTitleAsFraction(part: Int, whole: Int) {
        secondaryTitle = "$part of $whole"
    }

    fun markDirty() {
        isDirty = true
    }
}
