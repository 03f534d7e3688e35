/*
 * Routes the results of asynchronous config, session, network and live-space commands through a
 * single consumer class. acceptThrows casts the incoming value to the type its caseId expects, may
 * update AppConfig or AppSession state and log, then passes a result, error or transformed value
 * to the wrapped callback. Each caseId must be paired with the value type its body casts to, or
 * the cast throws ClassCastException before the callback is reached. Most bodies forward through
 * MNCallback.safeInvoke, while several call callback.accept directly and so need a non-null
 * callback.
 */
package app.lambdas4

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.CommunityCreationData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.NetworkData
import com.syrino.android.data.models.User
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.data.json.LiveSpaceData
import com.syrino.android.legacy.BroadcastUtil
import java.io.Serializable
import timber.log.Timber

// Shared consumer; caseId selects which body runs before forwarding to callback.
class ConsumerAdapter(
    @JvmField val caseId: Int,
    @JvmField val callback: MNConsumer<Any?>?,
) : MNConsumer<Any?>, Serializable {

    /**
     * Dispatches only on caseId, and no body checks the value's type before casting it.
     */
    override fun acceptThrows(value: Any?) {
        when (this.caseId) {
            0 -> {
                val error = value as CommandError
                // Cases 0 and 2 have identical bodies, so either id gives the same failure
                // handling through AppConfig.
                AppConfig.notifyFailure(this.callback, error)
            }
            1 -> {
                val data = value as AppConfigData
                AppConfig.notifySuccess(this.callback, data)
            }
            2 -> {
                val error = value as CommandError
                AppConfig.notifyFailure(this.callback, error)
            }
            3 -> {
                val data = value as CommunityCreationData
                // The current network and user are copied into the previous fields before being
                // overwritten, so those fields keep the session as it was before creation;
                // reversing the order would save the new values twice.
                AppSession.previousNetwork = AppSession.network
                AppSession.previousUser = AppSession.user
                AppSession.network = Network.from(data.community)
                AppSession.user = User.from(data.user)
                // These values are read back from AppSession rather than from data, so the log
                // shows what was actually stored.
                val network = AppSession.network!!
                Timber.d("New Network Created: ${network.name} (${network.id})")
                val user = AppSession.user!!
                Timber.d("New Network Host: ${user.email} (${user.id})")
                // The token is stored and the state changed only after network and user are set,
                // and the callback fires last, so a listener sees the session already updated.
                AppSession.setUserToken(data.user.newUserToken)
                AppSession.changeState(100)
                MNCallback.safeInvoke(this.callback, AppSessionResult.success())
            }
            4 -> {
                val error = value as CommandError
                Timber.w(StringBuilder().append("Failed to create new network: ").append(error.message).toString())
                MNCallback.safeInvoke(this.callback, AppSessionResult.generalFailure(error))
            }
            5 -> {
                val data = value as UserData
                Timber.d("Successfully Synchronized User")
                AppSession.user = User.from(data)
                MNCallback.safeInvoke(this.callback, AppSessionResult.success())
            }
            6 -> {
                val error = value as CommandError
                Timber.e(StringBuilder().append("Failed to synchronize the user: ").append(error.message).toString())
                MNCallback.safeInvoke(this.callback, AppSessionResult.generalFailure(error))
            }
            7 -> {
                val error = value as CommandError
                Timber.e(StringBuilder().append("Failed to restore user network membership: ").append(error.message).toString())
                // Unlike the neighbouring failure cases, this passes the raw CommandError rather
                // than an AppSessionResult, so the callback must accept that type; cases 15 and 26
                // do the same.
                MNCallback.safeInvoke(this.callback, error)
            }
            8 -> {
                val error = value as CommandError
                Timber.d("Network Fetch Failure! HTTP " + error.status)
                val result = AppSessionResult.networkFetchFailure(error)
                // The branch depends on the derived result's errorCode, not on error.status. Code
                // 200 leads to state 11 when a user token exists and to state 2 when none does,
                // 300 leads to state 10, and any other code leads to state 1. Example: errorCode
                // 300 logs the not-found message and calls changeState(10).
                val errorCode = result.errorCode
                if (errorCode != 200) {
                    if (errorCode != 300) {
                        Timber.w("Network Fetch Non-Fatal Problem. Marked for Pending Refresh...")
                        AppSession.changeState(1)
                    } else {
                        Timber.e("Target Network Not Found!")
                        AppSession.changeState(10)
                    }
                } else if (AppSession.hasUserToken()) {
                    Timber.w("User Token Authorization Failure!")
                    AppSession.changeState(11)
                } else {
                    Timber.w("Application Token Authorization Failure!")
                    AppSession.changeState(2)
                }

                // In every branch the state changes before the callback runs.
                MNCallback.safeInvoke(this.callback, result)
            }
            9 -> {
                val error = value as CommandError
                Timber.w("Failed to create a user token from the token credentials!")
                // Cases 9 and 17 build a sign-up failure from the error in the same way and differ
                // only in the flag: true here, false there.
                val result = AppSessionResult.signUpFailure(error, true)
                MNCallback.safeInvoke(this.callback, result)
            }
            10 -> {
                val error = value as CommandError
                Timber.w(StringBuilder().append("Failed to terminate user account: ").append(error.message).toString())
                MNCallback.safeInvoke(this.callback, AppSessionResult.generalFailure(error))
            }
            11 -> {
                val data = value as NetworkData
                Timber.d(
                    "Successfully Fetched Network: " + data.name
                )
                // The fetched network goes through setIntermediateNetwork instead of being
                // assigned to AppSession.network directly as in case 3.
                AppSession.setIntermediateNetwork(Network.from(data))
                MNCallback.safeInvoke(this.callback, AppSessionResult.success())
            }
            12 -> {
                val error = value as CommandError
                Timber.e(StringBuilder().append("Failed to fetch the network data from the provided network ID: ").append(error.message).toString())
                MNCallback.safeInvoke(this.callback, AppSessionResult.generalFailure(error))
            }
            13 -> {
                val error = value as CommandError
                // Calls accept directly rather than safeInvoke, so a null callback throws
                // NullPointerException here.
                this.callback!!.accept(AppSessionResult.generalFailure(error))
            }
            14 -> {
                val result = value as AppSessionResult
                // Cases 14 and 19 differ only in log text. Success passes 100 to changeState and
                // sends a fresh success result, while failure passes 999 and forwards the original
                // result with its error.
                if (result.isSuccess) {
                    Timber.d("Successfully refreshed network.")
                    AppSession.changeState(100)
                    MNCallback.safeInvoke(this.callback, AppSessionResult.success())
                } else {
                    Timber.e("Could not refresh the network data after sign up!")
                    AppSession.changeState(999)
                    MNCallback.safeInvoke(this.callback, result)
                }
            }
            15 -> {
                val error = value as CommandError
                Timber.e(StringBuilder().append("Failed to refresh user after membership restore: ").append(error.message).toString())
                MNCallback.safeInvoke(this.callback, error)
            }
            16 -> {
                val result = value as AppSessionResult
                // Only a successful result changes the state, but the result is forwarded either
                // way, and the broadcast is sent after the callback in both cases.
                if (result.isSuccess) {
                    AppSession.changeState(100)
                }

                MNCallback.safeInvoke(this.callback, result)
                BroadcastUtil.sendLocalBroadcast("event:data:network_refresh")
            }
            17 -> {
                val error = value as CommandError
                Timber.w("Failed to register new user account!")
                val result = AppSessionResult.signUpFailure(error, false)
                MNCallback.safeInvoke(this.callback, result)
            }
            18 -> {
                val result = value as AppSessionResult
                if (result.isSuccess) {
                    AppSession.setUserToken(AppSession.getUserToken())
                }

                // The result is forwarded unchanged whether or not it succeeded.
                MNCallback.safeInvoke(this.callback, result)
            }
            19 -> {
                val result = value as AppSessionResult
                if (result.isSuccess) {
                    Timber.d("Successfully refreshed network.")
                    AppSession.changeState(100)
                    MNCallback.safeInvoke(this.callback, AppSessionResult.success())
                } else {
                    Timber.e("Could not refresh the network data after sign in!")
                    AppSession.changeState(999)
                    MNCallback.safeInvoke(this.callback, result)
                }
            }
            20 -> {
                val optional = value as MNOptional<*>
                this.callback!!.accept(optional)
            }
            // The incoming value is ignored, and the callback always receives an MNOptional
            // wrapping null.
            21 -> this.callback!!.accept(MNOptional<Any?>(null))
            22 -> {
                val error = value as CommandError
                // Of the bodies that call accept directly, only this one tolerates a null
                // callback, because ?. skips the call.
                this.callback?.accept(error)
            }
            23 -> {
                val data = value as ListData<*>
                this.callback!!.accept(data.items)
            }
            24 -> {
                val data = value as ListData<LiveAttendeeData>
                // Keeps only attendees whose isSpeaker is true, in a new mutable list. Example:
                // three items with one speaker produce a one-element list.
                this.callback!!.accept(data.items.filter({ attendee -> attendee.isSpeaker }).toMutableList())
            }
            25 -> {
                val data = value as ListData<LiveSpaceData>
                // Each item goes through LiveSpace.getOrCreate, and a null item throws at it!!.
                val spaces = data.items.map({
                    LiveSpace.getOrCreate(it!!)
                })
                this.callback!!.accept(spaces)
            }
            26 -> {
                val error = value as CommandError
                Timber.w("Failed to refresh the network data: %s", error.message)
                MNCallback.safeInvoke(this.callback, error)
            }
            27 -> {
                val data = value as LiveSpaceData
                // Builds a new LiveSpaceImpl on every call, whereas case 25 goes through
                // getOrCreate.
                this.callback!!.accept(LiveSpaceImpl(data))
            }
            28 -> {
                val space = value as LiveSpace
                // The space is cached before the callback receives it.
                Spaces.cache(space)
                this.callback!!.accept(space)
            }
            else -> {
                // Any caseId outside 0 to 28 lands here and is cast to CommandError, so a stray id
                // carrying a non-error value throws ClassCastException.
                val error = value as CommandError
                Timber.e(StringBuilder().append("Could not fetch existing member conversation: ").append(error.message).toString())
                // The callback receives false rather than the error.
                MNCallback.safeInvoke(this.callback, false)
            }
        }
    }
}
