package com.syrino.android.app.managers

import android.content.Context
import app.actions.DispatchAction
import app.actions3.CallbackAction
import app.handlers.ActionDispatcher
import app.lambdas4.ConsumerAdapter
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatus
import com.syrino.android.presenters.utils.SubscriptionHandler
import android.app.Dialog
import android.content.Intent
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.ErrorCode
import com.syrino.stubs.google.GoogleSignIn

/** The signed-in member and their network, as the backend gives them. */
object AppSession {
    var user: User? = null
    var network: Network? = null
    val membershipStatus = ExternalMembershipStatus()

    // The network that onboarding signs in or up to, before it is the session's own.
    var intermediate: Network? = null
        private set

    fun setIntermediateNetwork(network: Network) {
        intermediate = network
    }

    // Loads the member, then the member's network (a failure there sets the state).
    fun load(onLoaded: MNAction, onFailure: MNConsumer<CommandError>) {
        CallbackAction(17).run()
        NetworkPresenter.getMe({ userData ->
            NetworkPresenter.getNetwork(userData.networkId, { networkData ->
                user = User(userData)
                network = Network(networkData)
                onLoaded.run()
            }, ConsumerAdapter(8, MNConsumer { onFailure.accept((it as AppSessionResult).originalError) }))
        }, onFailure)
    }

    // Signs in with the onboarding credentials, then loads the session.
    fun intermediateSignIn(handler: SubscriptionHandler, credentials: ExternalUserCredentials, onResult: MNConsumer<AppSessionResult>) {
        val onFailure = ConsumerAdapter(13, onResult as MNConsumer<Any?>)
        val loaded = ConsumerAdapter(19, onResult)
        NetworkPresenter.signIn(credentials.email, credentials.password, {
            load({ loaded.accept(AppSessionResult.success()) }, ConsumerAdapter(13, loaded))
        }, onFailure)
    }

    // Registers the onboarding address as a new member, then loads the session.
    fun signUp(credentials: ExternalUserCredentials, onResult: MNConsumer<AppSessionResult>) {
        val loaded = ConsumerAdapter(14, onResult as MNConsumer<Any?>)
        NetworkPresenter.signUp(credentials.email, { load({ loaded.accept(AppSessionResult.success()) }, ConsumerAdapter(13, loaded)) }, ConsumerAdapter(17, onResult))
    }

    // The network and member the session had before it moved to a new network.
    var previousNetwork: Network? = null
    var previousUser: User? = null

    // Where the session is: 100 ready, 1 refresh pending, 2 or 11 app or user token refused, 10 no such network, 999 failed.
    var state = 0
        private set

    fun changeState(state: Int) {
        this.state = state
    }

    private val settings get() = MBApplication.instance.getSharedPreferences("app_session", Context.MODE_PRIVATE)

    // The signed-in member's token, kept across starts.
    fun getUserToken() = settings.getString("user_token", null)

    fun setUserToken(token: String?) = settings.edit().putString("user_token", token).apply()

    fun hasUserToken() = getUserToken() != null

    // Single sign-on inside the app: url opens under title; the page it ends at carries the mobile user
    // access token (muat). Closing the page ends the sign-in through ExternalSSOAuthDialog's result.
    fun authorizeSso(credentials: ExternalUserCredentials, title: MNString, url: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        val activity = MBApplication.mainActivity
        val sso = ExternalSSOAuthDialog.create(credentials, onSuccess, onFailure)
        val dialog = Dialog(activity)
        dialog.setTitle(title.get(activity))
        dialog.setContentView(WebView(activity).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, page: String, favicon: Bitmap?) {
                    val muat = Uri.parse(page).getQueryParameter("muat") ?: return
                    sso.result = Intent().putExtra("muat", muat).putExtra("success", true)
                    dialog.dismiss()
                }
            }
            loadUrl(url)
        })
        // A page closed before it handed a token back gives an unsuccessful result without one.
        dialog.setOnDismissListener {
            if (sso.result == null) sso.result = Intent().putExtra("muat", "")
            DispatchAction(sso, 19).run()
        }
        dialog.show()
    }

    // Loads the signed-in member anew; onDone runs when that has finished, loaded or not.
    fun synchronize(handler: SubscriptionHandler, onDone: MNAction) =
        MNConsumer<Any?> { onDone.run() }.let { NetworkPresenter.getMe(ConsumerAdapter(5, it), ConsumerAdapter(6, it)) }

    // Signs in through Google's sign-in (a stand-in here) as the onboarding address, then loads the session.
    fun authorizeGoogle(credentials: ExternalUserCredentials, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        GoogleSignIn.requestIdToken(credentials.email, { token ->
            ActionDispatcher(credentials, MNAction { NetworkPresenter.signInWithGoogle(token, { load(onSuccess, onFailure) },
                ConsumerAdapter(9, MNConsumer { onFailure.accept((it as AppSessionResult).originalError) })) }, 28).accept(token)
        }) { onFailure.accept(CommandError("Google sign-in was cancelled.", code = ErrorCode.CANCELED_OPERATION)) }
    }
}
