package com.syrino.android.ui.components.text

import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.contexts.UiCallbackDispatcher

/** A line of text: what it says, its text style, colour and alignment. */
class TextModel {
    var text: MNString? = null
    var styleResourceId = 0
    var color: MNColor? = null
    var horizontalAnchor: HorizontalAlignment? = null

    var isHtmlLinkClickEnabled = true
    var onLinkClicked: (LinkInfo) -> Unit = { UiCallbackDispatcher(1)(it.url) }
}
