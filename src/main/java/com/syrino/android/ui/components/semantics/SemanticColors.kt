package com.syrino.android.ui.components.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// A node's background and text colours in its semantics, so tests and tools can read them.
val SemanticBackgroundColor = SemanticsPropertyKey<String>("SemanticBackgroundColor")
val SemanticTextColor = SemanticsPropertyKey<String>("SemanticTextColor")

fun SemanticsPropertyReceiver.setSemanticBackgroundColor(color: String) {
    this[SemanticBackgroundColor] = color
}

fun SemanticsPropertyReceiver.setSemanticTextColor(color: String) {
    this[SemanticTextColor] = color
}
