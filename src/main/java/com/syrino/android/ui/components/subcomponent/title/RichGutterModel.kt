package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.models.strings.MNString

/** A header's gutter beside the title: a super title, a title and an avatar. */
class RichGutterModel {
    var superTitleText: MNString? = null
    var titleText: MNString? = null
    var avatar: String? = null

    fun setSuperTitle(text: MNString) {
        superTitleText = text
    }

    fun setTitle(text: MNString) {
        titleText = text
    }

    fun setAvatarUrl(url: String?) {
        avatar = url
    }
}
