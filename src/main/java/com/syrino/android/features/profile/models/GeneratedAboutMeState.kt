package com.syrino.android.features.profile.models

/** The About Me generator's state in the profile editor. */
sealed class GeneratedAboutMeState {
    // Nothing generated yet; onGenerate starts it.
    class Default(val onGenerate: () -> Unit) : GeneratedAboutMeState()
}
