/*
 * Works as both action and consumer, so one object fits either kind of callback; kind picks what
 * the untyped target is cast to and what is done.
 */
package app.callbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.utils.DialogUtil

/** The end of a button's or a list's work, by [kind]: 0 a deep link handled, 18/19 a feed or collection refresh failed. */
class SwitchCallback(val target: Any, val kind: Int) : MNConsumer<Any?>, MNAction {
    /**
     * Runs the branch for kind with null as the value, which kind 0 never reads.
     */
    override fun runThrows() = acceptThrows(null)

    override fun acceptThrows(value: Any?) {
        // Any kind other than 0 and 18, such as 19, falls to the last branch.
        when (kind) {
            0 -> (target as ProgressButtonComponent).model.markIdle()
            18 -> {
                (target as FeedComposite).recyclerComponent.toggleRecyclerRefreshing(false)
                DialogUtil.showError(value as CommandError)
            }
            else -> {
                (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
                DialogUtil.showError(value as CommandError)
            }
        }
    }
}
