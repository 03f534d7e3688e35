package com.syrino.android.features.feed.screens

/** Which of the post screen's pickers and menus are open. */
class PostModel {
    var mentionsToggled = false
    var hashtagsToggled = false
    var optionsMenuToggled = false
}
