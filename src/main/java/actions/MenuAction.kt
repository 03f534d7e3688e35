package actions

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber

/** What a "more" menu runs when it is closed without a choice; [kind] names the menu (27: a comment's). */
class MenuAction(val kind: Int) : MNAction {
    override fun runThrows() {
        Timber.d("More Menu %d Cancelled", kind)
    }
}
