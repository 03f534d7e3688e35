package com.syrino.android.features.chat.data

import app.callbacks.SwitchingConsumer
import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MainActivity

/** The conversations the app has loaded, by id. */
object Conversations {
    private val loaded = HashMap<Long, Conversation>()

    // Shows the conversations: the main screen's chat tab.
    fun show() = FragmentNavigator.getMainFragment()!!.switchToChatTab()

    // Hands on the conversation at hand, or the loaded one, or else fetches it from the backend.
    fun getOrFetch(activity: MainActivity, id: Long, existing: Conversation?, onSuccess: MNConsumer<Conversation>, onFailure: MNConsumer<CommandError>) {
        val known = existing ?: loaded[id]
        if (known != null) return onSuccess.accept(known)
        NetworkPresenter.getConversation(id, MultiActionConsumer(null, onSuccess, 11), SwitchingConsumer(18, onFailure as MNConsumer<Any?>))
    }

    // Screens that show the conversations hear of every change.
    var onUpdate: MNAction? = null

    fun removeConversationById(id: Long) = loaded.remove(id)

    fun forceUpdate() = MNCallback.safeInvoke(onUpdate)

    fun registerConversation(conversation: Conversation) {
        loaded[conversation.id] = conversation
    }
}
