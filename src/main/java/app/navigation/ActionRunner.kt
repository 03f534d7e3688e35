package app.navigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.navigation.PostNavigationBuilder

/** Opens the post that [builder] holds. */
class ActionRunner(val builder: PostNavigationBuilder) : MNAction {
    override fun runThrows() = builder.go()
}
