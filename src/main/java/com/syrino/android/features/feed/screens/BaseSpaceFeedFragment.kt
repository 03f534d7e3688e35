package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel

/** A space's feed under its title and header, in the colours of the space's theme. */
open class BaseSpaceFeedFragment : BaseFeedFragment() {
    val primarySpaceContext by lazy { Network.current() }
    val titleComponent by lazy { TitleComponent(TitleModel(primarySpaceContext.name)) }
    val headerComponent by lazy { SpaceHeaderComponent(SpaceHeaderModel(primarySpaceContext)) }

    // Draws the title, header and feed again in the space's theme, then runs onDone.
    fun retheme(onDone: MNAction) = ChatFragmentAction(this, onDone, 5).run()
}
