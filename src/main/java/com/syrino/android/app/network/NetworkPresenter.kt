package com.syrino.android.app.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.json.BadgeData
import com.syrino.android.data.json.ConversationData
import com.syrino.android.data.json.NetworkData
import com.syrino.android.data.json.RsvpData
import com.syrino.android.data.json.UserData
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.onboarding.external.models.rest.response.ExternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** The app's client for its backend: JSON over HTTP to AppConfig's API base URL. */
object NetworkPresenter {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    fun getMe(onSuccess: MNConsumer<UserData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me", null, UserData::class.java, onSuccess, onFailure)

    fun getNetwork(id: Long, onSuccess: MNConsumer<NetworkData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks/$id", null, NetworkData::class.java, onSuccess, onFailure)

    fun getConversation(id: Long, onSuccess: MNConsumer<ConversationData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/conversations/$id", null, ConversationData::class.java, onSuccess, onFailure)

    suspend fun getConversation(id: Long) = request("GET", "/conversations/$id", null, ConversationData::class.java)

    fun getBadge(id: Long, onSuccess: MNConsumer<BadgeData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/badges/$id", null, BadgeData::class.java, onSuccess, onFailure)

    fun sendPasswordReset(email: String?, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/password_resets", mapOf("email" to email), Any::class.java, { onSuccess.run() }, onFailure)

    fun signIn(email: String?, password: String?, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/sessions", mapOf("email" to email, "password" to password), Any::class.java, { onSuccess.run() }, onFailure)

    suspend fun getAboutMeQuestions() = request("GET", "/about_me/questions", null, AboutMeQuestions::class.java)
    suspend fun leaveSpace(spaceId: Long, userId: Long) = request("DELETE", "/spaces/$spaceId/members/$userId", null, Any::class.java)
    fun getRsvps(eventId: Long, instanceIndex: Int, onSuccess: MNConsumer<Array<RsvpData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/events/$eventId/instances/$instanceIndex/rsvps", null, Array<RsvpData>::class.java, onSuccess, onFailure)

    fun createExternalMembershipStatus(handler: SubscriptionHandler, bundleId: Long, planId: Long, bundleInviteToken: String?,
        onSuccess: MNConsumer<ExternalMembershipStatusData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/membership_statuses", mapOf("bundleId" to bundleId, "planId" to planId, "bundleInviteToken" to bundleInviteToken),
            ExternalMembershipStatusData::class.java, onSuccess, onFailure)

    fun fetchExternalMembershipStatus(handler: SubscriptionHandler, onSuccess: MNConsumer<ExternalMembershipStatusData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me/membership_status", null, ExternalMembershipStatusData::class.java, onSuccess, onFailure)

    // Analytics events all go to one endpoint; a failure is only logged by the caller's consumer.
    fun sendAnalyticsEvent(event: Map<String, Any?>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/analytics/events", event, Any::class.java, {}, onFailure)

    /**
     * The one request helper: sends body as JSON, maps a successful answer into type and hands it to
     * onSuccess; a failed one becomes a CommandError for onFailure. Both are called on the main looper.
     */
    private fun <T> request(method: String, path: String, body: Any?, type: Class<T>, onSuccess: MNConsumer<T>, onFailure: MNConsumer<CommandError>) {
        val url = (AppConfig.apiBaseUrl + path).toHttpUrlOrNull()
        if (url == null) {
            main.post { onFailure.accept(CommandError("No API address for $path")) }
            return
        }
        val json = body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) }
        client.newCall(Request.Builder().url(url).method(method, json).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onFailure.accept(CommandError(e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body!!.string() }
                main.post {
                    if (response.isSuccessful) onSuccess.accept(gson.fromJson(text, type))
                    else onFailure.accept(CommandError("${response.code} ${response.message}".trim(), response.code))
                }
            }
        })
    }

    private suspend fun <T> request(method: String, path: String, body: Any?, type: Class<T>): T =
        suspendCancellableCoroutine { continuation ->
            request(method, path, body, type, { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }
}
