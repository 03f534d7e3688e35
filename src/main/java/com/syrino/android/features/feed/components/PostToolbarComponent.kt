package com.syrino.android.features.feed.components

/** The post editor's toolbar: the "make it better" button, its menu and its undo button. */
class PostToolbarComponent {
    var isMakeItBetterButtonShown = false
        private set
    var isMakeItBetterMenuShown = false
        private set
    var isMakeItBetterUndoButtonShown = false
        private set

    fun toggleMakeItBetterButton(show: Boolean) {
        isMakeItBetterButtonShown = show
    }

    fun toggleMakeItBetterMenu(show: Boolean) {
        isMakeItBetterMenuShown = show
    }

    fun toggleMakeItBetterUndoButton(show: Boolean) {
        isMakeItBetterUndoButtonShown = show
    }
}
