package com.syrino.android.ui.components

/** One GIF offered in the picker, and how its loading went. */
class GifPickerItemModel(val url: String) {
    var gifLoaded = false
    var failedToLoad = false
}
