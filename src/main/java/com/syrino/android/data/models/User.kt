package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.UserData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A member of the app; the signed-in one is User.current(). */
class User(data: UserData) {
    val id = data.id
    val name = data.name
    var email = data.email
        set(value) {
            field = value
            changes["email"] = value
        }
    val isMember = data.membership == "member"
    val isBanned = data.membership == "banned"
    val isRemoved = data.membership == "removed"
    val needsToConfirmName = data.needsToConfirmName
    val needsToPay = data.needsToPay

    // The spaces whose notifications the member has turned off.
    val notificationDisabledSpaceIds = mutableSetOf<Long>()

    fun addNotificationDisabledSpace(id: Long) {
        notificationDisabledSpaceIds += id
    }

    fun removeNotificationDisabledSpace(id: Long) {
        notificationDisabledSpaceIds -= id
    }
    // The spaces the member hosts, moderates and belongs to.
    val hostedSpaceIds = mutableSetOf<Long>()
    val moderatedSpaceIds = mutableSetOf<Long>()
    val memberSpaceIds = mutableSetOf<Long>()

    fun toggleFlexSpaceHost(id: Long, isHost: Boolean) = toggle(hostedSpaceIds, id, isHost)

    fun toggleFlexSpaceModerator(id: Long, isModerator: Boolean) = toggle(moderatedSpaceIds, id, isModerator)

    fun toggleFlexSpaceMember(id: Long, isMember: Boolean) = toggle(memberSpaceIds, id, isMember)

    private fun toggle(ids: MutableSet<Long>, id: Long, on: Boolean) {
        if (on) ids += id else ids -= id
    }
    val isPastDueSubscriptionApple = data.isPastDueSubscriptionApple
    val mustAcceptTerms = data.mustAcceptTerms
    private val purchasesOrSubscriptions = data.hasPurchasesOrSubscriptions
    private val pendingBundles = data.hasPendingBundles
    private val networkInvite = data.canNetworkInvite

    fun hasPurchasesOrSubscriptions() = purchasesOrSubscriptions

    fun hasPendingBundles() = pendingBundles

    fun canNetworkInvite() = networkInvite

    // Edits to the member's settings not yet saved to the backend, by setting name.
    val changes = mutableMapOf<String, Any?>()

    fun clearChanges() = changes.clear()

    // Loads the signed-in member anew; User.current() is then the fresh one.
    fun refresh(handler: SubscriptionHandler?, onResponse: MNAction, onError: MNConsumer<CommandError>) {
        NetworkPresenter.getMe({ AppSession.user = User(it); onResponse.run() }, onError)
    }

    companion object {
        @JvmStatic
        fun current() = AppSession.user!!

        @JvmStatic
        fun from(data: UserData) = User(data)
    }

    // The page the network greets the member with; opened from the welcome popup.
    val greetingPopupUrl = data.greetingPopupUrl.orEmpty()
    var shouldShowWelcomeChecklistDetail = true

    // Whether the member has been registered with support chat.
    var usedIntercom = false

    // The store needs the member to authorize a payment before it goes through.
    fun needsPaymentAuthorization() = paymentAuthorizationRequired

    private val paymentAuthorizationRequired = data.needsPaymentAuthorization

    // Records that the member has used support chat, to be saved with the next commit.
    fun trackUsedIntercom() {
        usedIntercom = true
        changes["usedIntercom"] = true
    }

    // Saves the changes to the backend; onSuccess runs once they are saved.
    fun commitChanges(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        NetworkPresenter.updateMe(changes, { clearChanges(); onSuccess.run() }, onError)

    // Whether the member may open a private chat with person.
    fun isPrivateChatEnabled(person: Person) = person.id != id

    fun toPersonThin() = Person(id, name)

    // The member's photo; null while they have the default avatar.
    var avatarUrl = data.avatarUrl
    val isDefaultAvatar get() = avatarUrl == null

    fun clearAvatar() {
        avatarUrl = null
        changes["avatar_url"] = null
    }

    var isGreetingOpened = false
        private set

    fun markGreetingOpened() {
        isGreetingOpened = true
    }

    // Whether GIFs play by themselves, and whether the member may be sent private chats; track keeps the
    // change for the next commit.
    var gifAutoplay = data.gifAutoplay
    var privateChat = data.privateChat

    fun toggleGifAutoplay(enabled: Boolean, track: Boolean) {
        gifAutoplay = enabled
        if (track) changes["gifAutoplay"] = enabled
    }

    fun togglePrivateChat(enabled: Boolean, track: Boolean) {
        privateChat = enabled
        if (track) changes["privateChat"] = enabled
    }

    // The polls the member has voted in, by post id.
    val answeredPollIds = mutableSetOf<Long>()

    fun hasAnsweredPoll(postId: Long) = postId in answeredPollIds

    fun isFlexSpaceMember(id: Long) = id in memberSpaceIds
}
