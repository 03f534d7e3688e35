package com.syrino.android.features.profile.models

/** The About Me generator's state in the profile editor. */
sealed class GeneratedAboutMeState {
    // Nothing generated yet; onGenerate starts it.
    class Default(val onGenerate: () -> Unit) : GeneratedAboutMeState()

    // Generated; a click uses it.
    class Success(private val onClick: () -> Unit) : GeneratedAboutMeState() {
        fun getOnClick() = onClick
    }

    object Loading : GeneratedAboutMeState()

    object Complete : GeneratedAboutMeState()
}
