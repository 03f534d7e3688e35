package app.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace

/** Hands the updated space on to [onUpdated]. */
class FlexSpaceUpdateAction(val space: FlexSpace, val onUpdated: MNConsumer<FlexSpace>) : MNAction {
    override fun runThrows() = onUpdated.accept(space)
}
