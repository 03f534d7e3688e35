/*
 * Renders ProfileScreen in a fixed preview state inside an MNUserScope. The person is loading,
 * supplemental and similarity data are empty and the follow button shows not-following. Every
 * callback passed in is a no-op.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.features.profile.models.FollowButtonState
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.ui.compose.components.collapsingtoolbar.rememberCollapsingToolbarLayoutState

object ProfileScreenPreviewContent {
  @Composable
  operator fun MNUserScope.invoke() {
    // Both states are remembered, so they survive recomposition of the preview.
    val state = rememberCollapsingToolbarLayoutState()
    val scrollState = rememberScrollState()

    ProfileScreen(
      spaceId = 1L,
      state = state,
      person = PersonState.Loading,
      supplementalData = SupplementalDataState.Empty { },
      similarities = SimilaritiesState.Empty { },
      followButton = FollowButtonState.NotFollowing { },
      hideAMAFeature = false,
      scrollState = scrollState
    ) { }
  }
}
