package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.webui.WebUiFragment

/** Opens the web page that creates a space in collection, then runs onComplete. */
class NavigateToCreateFlexSpace(collection: FlexSpaceCollection, onComplete: MNAction) : NavigationCommand(MNAction {
    WebUiFragment.create("/collections/${collection.id}/spaces/new").show()
    onComplete.run()
})
