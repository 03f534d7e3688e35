package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNAction

/** A preview card's content, as HTML or plain text; done items are struck through and faded. */
class ItemPreviewCardModel(
    val contentHtmlText: String = "",
    val contentText: String = "",
    val shouldStrikethrough: Boolean = false,
    val alphaFactor: Float = 1f,
    val onClickHandler: MNAction? = null,
) {
    fun hasContentHtmlText() = contentHtmlText.isNotEmpty()

    fun hasContentText() = contentText.isNotEmpty()
}
