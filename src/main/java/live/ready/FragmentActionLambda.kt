package live.ready

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

/** The live broadcast screen's answers to the recording notice: [kind] 3 joins, any other leaves. */
class FragmentActionLambda(private val fragment: LiveBroadcastFragment, private val kind: Int) : MNAction {
    override fun runThrows() {
        when (kind) {
            3 -> fragment.requestAudioPermission()
            else -> FragmentNavigator.handleBackPressed()
        }
    }
}
