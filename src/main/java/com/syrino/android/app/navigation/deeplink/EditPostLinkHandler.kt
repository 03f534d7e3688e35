package com.syrino.android.app.navigation.deeplink

import app.deeplink.EditPostConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil

/** Handles an edit-post link: fetches the post, then its space, and hands them to EditPostConsumer. */
object EditPostLinkHandler {
    @JvmStatic
    fun handle(context: DeepLinkContext) = NetworkPresenter.getPost(context.postId, { post ->
        NetworkPresenter.getOwnableSpace(post.spaceId, EditPostConsumer(post, context, 0), EditPostConsumer(post, context, 1))
    }, { DialogUtil.showError(it) })
}
