/*
 * Handles a tap on an RSVP members pagination link by setting the spinner alignment and busy state
 * on the shared model, then asking the members list to page backward or forward. Direction 0 uses
 * alignment 0, page argument 0 and result code 2; every other direction uses alignment 2, page
 * argument 1 and result code 1. The PaginationResultConsumer receives the same model, so it acts
 * on the state set here.
 */
package app.callbacks2

import app.callbacks2.PaginationResultConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.ui.components.LinkModel
import java.io.Serializable
import timber.log.Timber

/**
 * Pagination link callback for [RsvpMembersList]: direction 0 pages to the
 * previous instance, any other value to the next one.
 */
class RsvpPaginationConsumer(
    private val model: LinkModel,
    private val membersList: RsvpMembersList,
    private val direction: Int
) : MNConsumer<LinkModel>, Serializable {
    override fun acceptThrows(link: LinkModel) {
        when (direction) {
            0 -> {
                Timber.d("Paginate to Previous Instance Index...")
                model.setSpinnerAlignmentStyle(0)
                // Style and busy state are set before paginate is called, so the model is already
                // updated when the request starts.
                model.markBusy()
                membersList.paginate(0, PaginationResultConsumer(model, 2))
            }
            else -> {
                Timber.d("Paginate to Next Instance Index...")
                model.setSpinnerAlignmentStyle(2)
                model.markBusy()
                membersList.paginate(1, PaginationResultConsumer(model, 1))
            }
        }
    }
}
