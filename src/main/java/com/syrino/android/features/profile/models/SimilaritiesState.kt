package com.syrino.android.features.profile.models

/** What the viewer and the member have in common; Empty offers to find out. */
sealed interface SimilaritiesState {
    class Empty(val onFind: () -> Unit) : SimilaritiesState
    class Success(val text: String) : SimilaritiesState
}
