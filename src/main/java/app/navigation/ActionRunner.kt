package app.navigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.webui.WebUiFragment

/** Opens the post that [builder] holds, in the web UI. */
class ActionRunner(val builder: PostNavigationBuilder) : MNAction {
    override fun runThrows() = builder.postCard!!.post.let { WebUiFragment.create("/web/spaces/${it.spaceId}/posts/${it.id}").show() }
}
