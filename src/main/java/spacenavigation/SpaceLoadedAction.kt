package spacenavigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment

/** Shows the builder's space's about popup once the space is loaded. */
class SpaceLoadedAction(val builder: SpaceAboutNavigationBuilder) : MNAction {
    override fun runThrows() = AboutFlexSpaceFragment.create(builder.space as FlexSpace).show()
}
