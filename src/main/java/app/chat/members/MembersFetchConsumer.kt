/*
 * Handles a member fetch result by selector, which is fixed at construction. Selector 0 appends
 * the fetched members as selectable models to the shared state and reports the count. Any other
 * selector logs a CommandError, steps members.page back one and forwards the error, and both paths
 * report through MNCallback.safeInvoke.
 */
package app.chat.members

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.component.start.ChatSelectableMemberModel
import com.syrino.android.features.chat.data.start.ChatSelectableMembers
import java.io.Serializable
import timber.log.Timber

class MembersFetchConsumer(val members: ChatSelectableMembers, val callback: MNConsumer<Any?>, val selector: Int) : MNConsumer<Any?>, Serializable {

  override fun acceptThrows(value: Any?) {
    when (selector) {
      0 -> {
        val result = value as ListData<MemberData>
        Timber.d("Fetched ${result.items.size} Members...")
        // Any non-empty batch keeps paging, even a short one; only a batch of 0 items sets hasNext
        // to false.
        members.hasNext = result.items.isNotEmpty()
        members.startMembers.addAll(result.items.map { ChatSelectableMemberModel.create(it) })
        MNCallback.safeInvoke(callback, result.items.size)
      }
      else -> {
        val error = value as CommandError
        Timber.e("Could not perform members fetch: ${error.message}")
        // Roll back the page that failed to load
        members.page = members.page - 1
        MNCallback.safeInvoke(callback, error)
      }
    }
  }

}
