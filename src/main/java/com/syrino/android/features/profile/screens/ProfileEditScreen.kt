/*
 * Holds the editor's Compose pieces: a header with the name and a change-photo link, an about-me
 * field bound to a caller's MutableState, and a scrolling column for the loaded state. The avatar
 * size is a shared top-level constant.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarSize

@JvmField
val avatarSize = SingleAvatarSize.Large

/** The member's name, and a link that changes their photo. */
@Composable
fun UserHeader(user: User, onModifyAvatar: () -> Unit) {
    Column {
        BasicText(user.name)
        // The link only calls onModifyAvatar; what changing the photo means is up to the caller.
        BasicText(stringResource(R.string.change_photo), Modifier.clickable(onClick = onModifyAvatar))
    }
}

/** The member's about-me text, edited in aboutMe. */
@Composable
fun UserFields(user: User, aboutMe: MutableState<String>) {
    // Each keystroke writes into aboutMe, and the field shows aboutMe.value, so the caller's state
    // holds the only copy of the text.
    BasicTextField(aboutMe.value, { aboutMe.value = it })
}

/** The loaded editor, scrolling. */
@Composable
fun SuccessContent(state: UserState.Success, scrollState: ScrollState) {
    Column(Modifier.verticalScroll(scrollState)) { BasicText(state.user.name) }
}
