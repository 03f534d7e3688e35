package com.syrino.android.app.models.spaces.api

import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist
import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.NetworkData
import com.syrino.android.app.models.spaces.features.SpaceFeedFeature

/** A network: the community that the signed-in member is in is Network.current(). */
class Network(data: NetworkData) : Space, FeedOwner {
    override val id = data.id
    val name = data.name
    // The profile field the network asks its members first.
    val primaryCustomField = data.primaryCustomField
    val theme = data.theme
    val isPublic = data.privacy == "public"
    val isPrivate = data.privacy == "private"
    val isSecret = data.privacy == "secret"
    val isPaid = data.paid
    // Members sign in through the network's single sign-on.
    val isSSO = data.sso
    val onlineLiveSpaces = LiveSpaces()
    val hasPrivateCustomFields = data.hasPrivateCustomFields
    val subtitle = data.subtitle.orEmpty()
    override val lightAvatarUrl = data.lightAvatarUrl
    // The network's own terms page, outside the app.
    val externalTermsUrl = data.externalTermsUrl.orEmpty()
    // The backend lists the flags that are on by lower-case name.
    private val featureFlags = data.featureFlags.orEmpty()

    fun isFeatureFlagEnabled(flag: Enum<*>) = flag.name.lowercase() in featureFlags

    override val darkAvatarUrl = data.darkAvatarUrl

    // The links the network adds to its drawer.
    val customLinks = data.customLinks.orEmpty()

    // The paid bundle that members buy to join.
    private val paidBundle = data.bundle

    fun getBundle() = paidBundle!!

    // The network's sign-in keeps the member's photo.
    private val ssoAvatarLocked = data.ssoAvatarLocked

    fun isSSOAvatarLocked() = ssoAvatarLocked

    companion object {
        @JvmStatic
        fun current() = AppSession.network!!

        @JvmStatic
        fun from(data: NetworkData) = Network(data)

        // The network onboarding is working on; orCurrent falls back to the session's network.
        @JvmStatic
        fun intermediate(orCurrent: Boolean = true) = if (orCurrent) AppSession.intermediate ?: current() else AppSession.intermediate!!
    }

    override val feedFeature = SpaceFeedFeature(id)

    // Single sign-on: whether it runs inside the app, and the page it starts at.
    val ssoUseInternalBrowser = data.ssoUseInternalBrowser
    val ssoAuthenticationUrl = data.ssoAuthenticationUrl.orEmpty()

    val welcomeChecklist = WelcomeChecklist()
}
