/*
 * Renders ProfileScreenPreview and checks two things from its semantics: the texts of all nodes
 * returned by allNodes, in that order, and that some node carries an indeterminate progress range.
 * Nodes without a Text property contribute nothing, because a missing list becomes empty through
 * orEmpty.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileScreenPreviewContentTest : AppTest() {
    @Test
    fun showsALoadingMemberNotFollowedWithEmptyDetails() {
        val nodes = app.setComposeContent { ProfileScreenPreview() }.allNodes()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // List equality means the order of the texts is checked as well as their content.
        assertEquals(listOf("Back", "Loading…", "Follow", "Add details", "See what you have in common", "Ask me anything"), texts)
        assertEquals(ProgressBarRangeInfo.Indeterminate,
            nodes.firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) })
    }
}
