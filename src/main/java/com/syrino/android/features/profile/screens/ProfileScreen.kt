/*
 * Builds the profile screen from state objects the caller passes in, and a header title that
 * fades. CollapsingHeader takes its opacity from the toolbar state's progress. ProfileScreen lays
 * out one scrolling column: a back row, then one row for each of the person, follow-button,
 * supplemental-data and similarities states, then an optional AMA row. The screen keeps no state
 * of its own: every tap calls a callback carried by the state objects, and the caller owns the
 * scroll position.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import com.syrino.android.R
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.features.profile.models.FollowButtonState
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarSize
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayoutState
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState
import androidx.compose.ui.draw.alpha

@JvmField
val headerAvatarSize = SingleAvatarSize.Large

/** The profile's header, fading out as the toolbar collapses. */
@Composable
fun MNUserScope.CollapsingHeader(state: CollapsingToolbarState) {
    // The opacity is 1 minus progress, so at progress 0.25 the title draws at 0.75 and at progress
    // 1 it is fully transparent.
    BasicText(stringResource(R.string.profile), Modifier.alpha(1f - state.progress))
}

/** A member's profile in a space: the member, the follow button, their details and what you share. */
@Composable
fun MNUserScope.ProfileScreen(
    spaceId: Long,
    state: CollapsingToolbarLayoutState,
    person: PersonState,
    supplementalData: SupplementalDataState,
    similarities: SimilaritiesState,
    followButton: FollowButtonState,
    hideAMAFeature: Boolean,
    scrollState: ScrollState,
    onBack: () -> Unit,
) {
    // Scrolling uses the caller's scrollState, so the position survives recomposition only while
    // the caller keeps that same object.
    Column(Modifier.verticalScroll(scrollState)) {
        // The back row is drawn ahead of every state row.
        BasicText(stringResource(R.string.back), Modifier.clickable(onClick = onBack))
        when (person) {
            // The indeterminate progress semantics let accessibility services report the row as
            // busy, not as plain text.
            PersonState.Loading -> BasicText(stringResource(R.string.loading),
                Modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate })
            is PersonState.Success -> BasicText(person.person.name)
        }
        // This when has a single branch: only NotFollowing draws a row, and any other follow state
        // draws nothing.
        when (followButton) {
            is FollowButtonState.NotFollowing -> BasicText(stringResource(R.string.follow), Modifier.clickable(onClick = followButton.onFollow))
        }
        // Empty offers to add details. Error shows the error's message, or empty text when the
        // message is null, and retries when tapped.
        when (supplementalData) {
            is SupplementalDataState.Empty -> BasicText(stringResource(R.string.add_profile_details), Modifier.clickable(onClick = supplementalData.onAdd))
            // Once the details are loaded, this block adds no row.
            SupplementalDataState.Success -> {}
            is SupplementalDataState.Error -> BasicText(supplementalData.error.message.orEmpty(), Modifier.clickable { supplementalData.onRetry() })
        }
        when (similarities) {
            is SimilaritiesState.Empty -> BasicText(stringResource(R.string.find_similarities), Modifier.clickable(onClick = similarities.onFind))
            is SimilaritiesState.Success -> BasicText(similarities.text)
        }
        // The AMA row has no click handler and is left out entirely when hideAMAFeature is true.
        if (!hideAMAFeature) BasicText(stringResource(R.string.ask_me_anything))
    }
}
