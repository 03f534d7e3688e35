package fallbacks

import com.syrino.android.app.navigation.deeplink.LaunchManager

/** Runs when Branch does not hand the app a link: the launch goes on without one. */
class BranchFallbackAction : () -> Unit {
    override fun invoke() = LaunchManager.updateState(LaunchManager.State.READY)
}
