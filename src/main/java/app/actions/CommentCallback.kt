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
 * What modelSearchQuery and parent hold depends on callbackId. Each branch casts them, so a
 * pairing that doesn't match the branch throws ClassCastException.
 */
class CommentCallback(
    val modelSearchQuery: Any?,
    val parent: Any?,
    val commentParentId: Long,
    val callbackId: Int
) : MNConsumer<Any>, Serializable {

    /**
     * This sets the same fields as the primary constructor, taking commentParentId and parent in
     * swapped argument order.
     */
    constructor(
        modelSearchQuery: Any?,
        commentParentId: Long,
        parent: Any?,
        callbackId: Int

    ) : this(modelSearchQuery, parent, commentParentId, callbackId)

    override fun acceptThrows(value: Any) {
        val p1 = commentParentId
        val p3 = parent
        val p2 = modelSearchQuery
        when (callbackId) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as ActionCardModel
                val parameter = p2 as ActionCardModel
                parameter.markBusy()
                val parameter1 = p3 as CourseworkComposite
                // The card is marked busy before the loader is launched in the composite's
                // lifecycle scope, so the load is cancelled with that scope.
                parameter1.lifecycleScope.launch { QuizAttemptLoader(parameter1, p1, parameter).load() }
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val parameter = value as Boolean
                val parameter1 = p3 as MembersPagination
                // Requests page parameter1.page of members with a page size of 10.
                NetworkPresenter.getSpaceMembersNearYou(
                    p2 as SpaceMembersListFragment,
                    p1,
                    parameter1.page,
                    10,
                    MembersCallback(parameter1, 7),
                    MembersCallback(parameter1, 1)
                )
            }
            2 -> {
                @Suppress("UNUSED_VARIABLE")
                val amount = value as Int
                // parent holds a Ref.ObjectRef whose element must be KalturaGrantData. The value
                // passed on comes from computeOverallProgress(commentParentId), not from the
                // incoming Int.
                val parameter = (p3 as Ref.ObjectRef<*>).element as KalturaGrantData
                val calculatedAmount = parameter.computeOverallProgress(p1)
                @Suppress("UNCHECKED_CAST")
                val parameter1 = p2 as MNConsumer<Any?>
                parameter1.accept(calculatedAmount)
            }
            else -> {
                // Attaches the fetched children under commentParentId first, then runs the
                // MNAction held in parent through safeInvoke.
                val parameter = value as ListData<*>
                Timber.d("Fetched ${parameter.size()} children comments")
                val parameter1 = p2 as PostDetail
                parameter1.addChildComments(p1, parameter)
                MNCallback.safeInvoke(p3 as MNAction)
            }
        }
    }

}
