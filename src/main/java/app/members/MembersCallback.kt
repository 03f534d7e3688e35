package app.members

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.features.members.screens.MembersPagination
import com.syrino.android.ui.utils.DialogUtil

/** A members page's answer: kind 7 adds the page to the pagination, kind 1 shows the failure. */
class MembersCallback(val pagination: MembersPagination, val kind: Int) : MNConsumer<Any> {
    override fun acceptThrows(value: Any) {
        when (kind) {
            7 -> {
                pagination.members.addAll((value as ListData<*>).items)
                pagination.page++
            }
            1 -> DialogUtil.showError(value as CommandError)
        }
    }
}
