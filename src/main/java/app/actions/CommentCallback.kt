package app.actions

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.KalturaGrantData
import com.syrino.android.data.json.ListData
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.members.screens.MembersPagination
import com.syrino.android.features.members.screens.SpaceMembersListFragment

import java.io.Serializable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.members.MembersCallback

import timber.log.Timber

/**
 * What target and parent hold depends on callbackId. Each branch casts them, so a
 * pairing that doesn't match the branch throws ClassCastException.
 */
class CommentCallback(
    val target: Any?,
    val parent: Any?,
    val number: Long,
    val callbackId: Int
) : MNConsumer<Any>, Serializable {

    /**
     * This sets the same fields as the primary constructor, taking number and parent in
     * swapped argument order.
     */
    constructor(
        target: Any?,
        number: Long,
        parent: Any?,
        callbackId: Int

    ) : this(target, parent, number, callbackId)

    override fun acceptThrows(value: Any) {
        when (callbackId) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as ActionCardModel
                val card = target as ActionCardModel
                card.markBusy()
                val composite = parent as CourseworkComposite
                // The card is marked busy before the loader is launched in the composite's
                // lifecycle scope, so the load is cancelled with that scope.
                composite.lifecycleScope.launch { QuizAttemptLoader(composite, number, card).load() }
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val parameter = value as Boolean
                val pagination = parent as MembersPagination
                // Requests page pagination.page of members with a page size of 10.
                NetworkPresenter.getSpaceMembersNearYou(
                    target as SpaceMembersListFragment,
                    number,
                    pagination.page,
                    10,
                    MembersCallback(pagination, 7),
                    MembersCallback(pagination, 1)
                )
            }
            2 -> {
                @Suppress("UNUSED_VARIABLE")
                val amount = value as Int
                // parent holds a Ref.ObjectRef whose element must be KalturaGrantData. The value
                // passed on comes from computeOverallProgress(number), not from the
                // incoming Int.
                val grantData = (parent as Ref.ObjectRef<*>).element as KalturaGrantData
                val calculatedAmount = grantData.computeOverallProgress(number)
                @Suppress("UNCHECKED_CAST")
                val consumer = target as MNConsumer<Any?>
                consumer.accept(calculatedAmount)
            }
            else -> {
                // Attaches the fetched children under the comment number first, then runs the
                // MNAction held in parent through safeInvoke.
                val children = value as ListData<*>
                Timber.d("Fetched ${children.size()} children comments")
                val postDetail = target as PostDetail
                postDetail.addChildComments(number, children)
                MNCallback.safeInvoke(parent as MNAction)
            }
        }
    }

}
