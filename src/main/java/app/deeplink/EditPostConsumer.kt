/*
 * Serializable consumer for an edit-post deep link. Kind 0 receives the fetched space and opens
 * the article editor with the context's web-safe query parameters if the post card allows the
 * current user to edit; otherwise it shows an access-denied error. Any other kind receives the
 * fetch error and only logs it with the post's space id.
 */
package app.deeplink

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.webui.show
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

class EditPostConsumer : MNConsumer<Any?>, Serializable {
    val post: PostData?
    val context: DeepLinkContext
    val kind: Int

    constructor(post: PostData?, context: DeepLinkContext, kind: Int) {
        this.kind = kind
        this.post = post
        this.context = context
    }

    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> {
                val space = value as OwnableSpace
                // post must be non-null here; a null post throws NullPointerException before any
                // navigation or dialog.
                val card = PostCard.create(post!!)

                if (card.canCurrentUserEdit) {
                    WebUiNavigator.inSpace(space).editArticle(context.postId)
                        .withQueryParameters(context.webSafeQueryParams)
                        .show()
                } else {
                    DialogUtil.showError(R.string.access_denied)
                }
                // Success is signalled even after the access-denied error, so the context
                // completes on every path that does not throw.
                context.signalSuccess()
            }

            else -> {
                value as CommandError?
                Timber.e("Unable to fetch space: " + post!!.spaceId)
                context.signalSuccess()
            }
        }
    }
}
