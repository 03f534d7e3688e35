/*
 * Wraps each backend call the app makes in a one-line method that picks an HTTP method, a path
 * under AppConfig.apiBaseUrl, an optional body and the type to read. All of them end in the
 * private callback request, which builds an OkHttp call, enqueues it and posts the outcome to the
 * main looper, with answer unwrapping {"items": [...]} pages when an array is expected. The
 * suspend overloads wrap that same callback request in a cancellable coroutine, and result wraps
 * those in a SimpleResult. The shared client, Gson instance and main Handler are the only state,
 * made once with the object.
 */
package com.syrino.android.app.network

import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.MorePostsData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.jira.JiraProjectListData
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.features.course.data.LockedContent
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.CheerData
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.data.json.FeedActivityData
import com.syrino.android.data.json.FeedOptionsData
import com.syrino.android.app.models.spaces.features.SpaceFeedFeature
import com.syrino.android.data.json.EmbeddedLinkData
import android.os.Handler
import android.os.Looper
import app.actions4.SwitchConsumer
import com.syrino.android.features.chat.fragments.CallbackConsumer
import app.actions5.ActionDispatcher
import app.settings.actions.PastSubscriptionsLoader
import app.settings.actions.PurchaseListConsumer
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.syrino.android.data.models.query.BundleQueryOptions
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.data.json.BadgeData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import com.syrino.android.data.json.ConversationStarterData
import com.syrino.android.data.json.GiftData
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.LiveSpaceData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.NetworkData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.RsvpData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.features.onboarding.external.models.rest.response.ExternalMembershipStatusData
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.quiz.data.QuizAttemptData
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.IOException
import java.lang.reflect.Type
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
import com.google.gson.JsonObject
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.finance.PaymentsSummaryData
import com.syrino.android.data.models.Person
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.TaxData
import com.syrino.android.data.json.TagData
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.web3.screens.WalletManagementFragment
import android.net.Uri
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.space.SegmentData

/** The app's client for its backend: JSON over HTTP to AppConfig's API base URL. */
object NetworkPresenter {
    /**
     * Every call goes through this one OkHttpClient, so all share its connection pool and
     * dispatcher; nothing is configured on it, so OkHttp's default timeouts apply.
     */
    private val client = OkHttpClient()
    /**
     * serializeNulls keeps null map values in request bodies: sendPasswordReset(null, ...) sends
     * {"email":null}, not {}. The same instance parses every answer.
     */
    private val gson = GsonBuilder().serializeNulls().create()
    /**
     * Each onSuccess and onFailure is posted through this Handler, so callers get their results on
     * the main thread even though OkHttp calls back on its own threads.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Callback form: the UserData is parsed on the main thread and handed to onSuccess, and any
     * non-2xx status or I/O error reaches onFailure as a CommandError.
     */
    fun getMe(onSuccess: MNConsumer<UserData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me", null, UserData::class.java, onSuccess, onFailure)

    /**
     * Suspend form of the same GET: it returns the UserData or throws the CommandError that
     * onFailure would have received.
     */
    suspend fun getMe() = request("GET", "/me", null, UserData::class.java)

    /**
     * The id goes into the path as is, so an id of 42 asks for /networks/42.
     */
    fun getNetwork(id: Long, onSuccess: MNConsumer<NetworkData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks/$id", null, NetworkData::class.java, onSuccess, onFailure)

    /**
     * Suspend form of getNetwork; a failed status or I/O error is thrown as CommandError, so
     * callers need a try/catch.
     */
    suspend fun getNetwork(id: Long) = request("GET", "/networks/$id", null, NetworkData::class.java)

    /**
     * Array<NetworkData> is an array type, so answer unwraps a {"items": [...]} page to its items
     * before Gson reads it, and a bare JSON array passes through unchanged.
     */
    fun getNetworks(onSuccess: MNConsumer<Array<NetworkData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks", null, Array<NetworkData>::class.java, onSuccess, onFailure)

    /**
     * page goes into the query string; pageOf(NotificationData) has Gson read each item as
     * NotificationData, while onSuccess still sees ListData<*>.
     */
    fun getNotifications(page: Int, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/notifications?page=$page", null, ListData::class.java, onSuccess, onFailure, pageOf(NotificationData::class.java))

    /**
     * Only failures come back: the answer is read as Any and the success consumer drops it.
     */
    fun markNotificationAsRead(id: Long, onFailure: MNConsumer<CommandError>) = request("PATCH", "/notifications/$id", mapOf("read" to true), Any::class.java, {}, onFailure)

    /**
     * Posts {"completed": true}; the answer is read as Any, so only a return or a thrown
     * CommandError matters to the caller.
     */
    suspend fun completeQuiz(quizId: Long) = request("POST", "/quizzes/$quizId/completions", mapOf("completed" to true), Any::class.java)

    /**
     * Same path as the suspend getConversation below; this one delivers through callbacks.
     */
    fun getConversation(id: Long, onSuccess: MNConsumer<ConversationData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/conversations/$id", null, ConversationData::class.java, onSuccess, onFailure)

    /**
     * An array read, so a paged answer is cut down to its items and any paging fields beside them
     * are dropped.
     */
    fun getConversations(onSuccess: MNConsumer<Array<ConversationData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/conversations", null, Array<ConversationData>::class.java, onSuccess, onFailure)

    /**
     * Unlike getConversations, this keeps the page wrapper: ListData is not an array type, so
     * answer leaves the object whole and pageOf types its items as ConversationData.
     */
    fun getPairConversations(memberId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/conversations?member_id=$memberId", null, ListData::class.java, onSuccess, onFailure, pageOf(ConversationData::class.java))

    /**
     * Both this and createConversation POST to /conversations; only the body key differs,
     * member_id with one id here.
     */
    fun createPairConversation(memberId: Long, onSuccess: MNConsumer<ConversationData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/conversations", mapOf("member_id" to memberId), ConversationData::class.java, onSuccess, onFailure)

    /**
     * The list is written as a JSON array, so listOf(3L, 7L) is sent as {"member_ids":[3,7]}.
     */
    fun createConversation(memberIds: List<Long>, onSuccess: MNConsumer<ConversationData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/conversations", mapOf("member_ids" to memberIds), ConversationData::class.java, onSuccess, onFailure)

    /**
     * Suspend twin of the callback getConversation; both read ConversationData from
     * /conversations/{id}.
     */
    suspend fun getConversation(id: Long) = request("GET", "/conversations/$id", null, ConversationData::class.java)

    /**
     * Network badges are an array read, so either a bare array or an items page is accepted.
     */
    fun getNetworkBadges(networkId: Long, onSuccess: MNConsumer<Array<BadgeData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks/$networkId/badges", null, Array<BadgeData>::class.java, onSuccess, onFailure)

    /**
     * A member's badges are looked up under /users with the member's user id.
     */
    fun getMemberBadges(userId: Long, onSuccess: MNConsumer<Array<BadgeData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/users/$userId/badges", null, Array<BadgeData>::class.java, onSuccess, onFailure)

    /**
     * A single badge is read as an object, so answer leaves it whole even if it has an items
     * field.
     */
    fun getBadge(id: Long, onSuccess: MNConsumer<BadgeData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/badges/$id", null, BadgeData::class.java, onSuccess, onFailure)

    /**
     * A null email is sent as JSON null because of serializeNulls; onSuccess gets no data since
     * the answer is dropped.
     */
    fun sendPasswordReset(email: String?, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/password_resets", mapOf("email" to email), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * Credentials go as a JSON body to /sessions; the answer body is read as Any and not passed
     * on.
     */
    fun signIn(email: String?, password: String?, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/sessions", mapOf("email" to email, "password" to password), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * Sign-up sends only the email; as with signIn, the answer is ignored and onSuccess takes no
     * value.
     */
    fun signUp(email: String?, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/users", mapOf("email" to email), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * Posts network_id under /me/memberships; onSuccess runs with no value once the status is 2xx.
     */
    fun restoreMembership(networkId: Long, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/me/memberships", mapOf("network_id" to networkId), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * Only about_me is in the body, so other user fields are left out rather than sent as null.
     */
    suspend fun updateAboutMe(userId: Long, aboutMe: String) = request("PATCH", "/users/$userId", mapOf("about_me" to aboutMe), Any::class.java)
    /**
     * The generator's questions are read whole into AboutMeQuestions; a failure is thrown as
     * CommandError.
     */
    suspend fun getAboutMeQuestions() = request("GET", "/about_me/questions", null, AboutMeQuestions::class.java)
    /**
     * A DELETE with no body; the path carries both the space id and the member's id.
     */
    suspend fun leaveSpace(spaceId: Long, userId: Long) = request("DELETE", "/spaces/$spaceId/members/$userId", null, Any::class.java)
    /**
     * eventId and instanceIndex both go into the path as given; the answer is read as an array.
     */
    fun getRsvps(eventId: Long, instanceIndex: Int, onSuccess: MNConsumer<Array<RsvpData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/events/$eventId/instances/$instanceIndex/rsvps", null, Array<RsvpData>::class.java, onSuccess, onFailure)
    /**
     * The maintenance message is read as a single object.
     */
    fun getMaintenanceMessage(onSuccess: MNConsumer<MaintenanceMessageData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/maintenance_message", null, MaintenanceMessageData::class.java, onSuccess, onFailure)

    /**
     * EditPostLinkHandler calls this first and uses the post's spaceId to fetch the space.
     */
    fun getPost(id: Long, onSuccess: MNConsumer<PostData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$id", null, PostData::class.java, onSuccess, onFailure)
    // The members going to an event's occurrence.
    fun getEventMembers(eventId: Long, instanceIndex: Int, onSuccess: MNConsumer<List<MemberData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/events/$eventId/instances/$instanceIndex/members", null, Array<MemberData>::class.java, { onSuccess.accept(it.toList()) }, onFailure)

    /**
     * Events share the posts path: the same /posts/{id} answer is read here as EventData instead
     * of PostData.
     */
    fun getEvent(id: Long, onSuccess: MNConsumer<EventData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$id", null, EventData::class.java, onSuccess, onFailure)
    /**
     * The PUT names the post in the path and repeats its id in the body; only failures come back.
     */
    fun savePost(id: Long, onFailure: MNConsumer<CommandError>) = request("PUT", "/saved_posts/$id", mapOf("post_id" to id), Any::class.java, {}, onFailure)
    /**
     * A DELETE with no body; the answer is ignored and only onFailure hears back.
     */
    fun unsavePost(id: Long, onFailure: MNConsumer<CommandError>) = request("DELETE", "/saved_posts/$id", null, Any::class.java, MNConsumer<Any?> {}, onFailure)
    /**
     * Boosting POSTs the post id; the caller gets no success callback.
     */
    fun boostPost(id: Long, onFailure: MNConsumer<CommandError>) = request("POST", "/posts/$id/boosts", mapOf("post_id" to id), Any::class.java, {}, onFailure)
    /**
     * The body always carries isCurrentUserCheer as true; the created cheer comes back as
     * CheerData.
     */
    fun cheer(postId: Long, onSuccess: MNConsumer<CheerData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/posts/$postId/cheers", mapOf("isCurrentUserCheer" to true), CheerData::class.java, onSuccess, onFailure)
    /**
     * The same path as cheer, read with GET as a page of CheerData items.
     */
    fun getCheers(postId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$postId/cheers", null, ListData::class.java, onSuccess, onFailure, pageOf(CheerData::class.java))
    /**
     * onSuccess runs after any 2xx, whatever the body holds.
     */
    fun deletePost(id: Long, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) = request("DELETE", "/posts/$id", null, Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)

    /**
     * Same /spaces/{id} path as getFlexSpace and getSpace, read here as OwnableSpace;
     * NavigateToSpaceManagementSettings and EditPostLinkHandler call it.
     */
    fun getOwnableSpace(id: Long, onSuccess: MNConsumer<OwnableSpace>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$id", null, OwnableSpace::class.java, onSuccess, onFailure)

    /**
     * handler is not read; with no pageOf, Gson reads ListData by its raw class, so the items have
     * no declared item type.
     */
    fun getSpaceMembersNearYou(handler: SpaceMembersListFragment, spaceId: Long, page: Int, size: Int, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/members/near-you?page=$page&size=$size", null, ListData::class.java, onSuccess, onFailure)

    /**
     * Callback form of the config fetch, sent without the query that the suspend getConfiguration
     * adds.
     */
    fun getConfiguration(onSuccess: MNConsumer<AppConfigData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/config", null, AppConfigData::class.java, onSuccess, onFailure)

    /**
     * The feed page's items are read as FeedData.
     */
    fun getFeed(spaceId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/feed", null, ListData::class.java, onSuccess, onFailure, pageOf(FeedData::class.java))

    /**
     * Child comments come back as a raw ListData with no item type, like getDefaultComments.
     */
    fun getChildComments(postId: Long, parentId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$postId/comments/$parentId/children", null, ListData::class.java, onSuccess, onFailure)

    /**
     * One PUT sets either state, with completed carrying true or false.
     */
    fun updatePostCompletionStatus(postId: Long, isCompleted: Boolean, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("PUT", "/posts/$postId/completion", mapOf("completed" to isCompleted), Any::class.java, onSuccess, onFailure)

    /**
     * Suspend fetch of /spaces/{id} as FlexSpaceData; throws CommandError on failure.
     */
    suspend fun getSpace(id: Long) = request("GET", "/spaces/$id", null, FlexSpaceData::class.java)

    /**
     * Goes through result, so a failed status returns SimpleResult.Failure instead of throwing.
     */
    suspend fun getLatestQuizAttempt(quizId: Long) = result("GET", "/quizzes/$quizId/attempts/latest", QuizAttemptThinData::class.java)

    /**
     * Reads /quizzes/{id}/attempt whole as QuizAttemptData, wrapped in a SimpleResult like the
     * latest attempt.
     */
    suspend fun getQuizAttempt(quizId: Long) = result("GET", "/quizzes/$quizId/attempt", QuizAttemptData::class.java)

    /**
     * A DELETE whose Success holds whatever the answer parses to as Any.
     */
    suspend fun deleteCourseProgress(courseId: Long) = result("DELETE", "/courses/$courseId/progress", Any::class.java)

    /**
     * page is a path segment here, not a query; the items array is copied into a new ListData, so
     * paging fields from the server are not kept.
     */
    fun getChatMembers(page: Int, onSuccess: MNConsumer<ListData<MemberData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/chat/members/$page", null, Array<MemberData>::class.java, { onSuccess.accept(ListData(it.toList())) }, onFailure)

    /**
     * The network's spaces are read as an array.
     */
    fun getNetworkSpaces(networkId: Long, onSuccess: MNConsumer<Array<FlexSpaceData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks/$networkId/spaces", null, Array<FlexSpaceData>::class.java, onSuccess, onFailure)

    /**
     * Creates a space under the network from its name alone.
     */
    fun createSpace(networkId: Long, name: String, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/networks/$networkId/spaces", mapOf("name" to name), Any::class.java, onSuccess, onFailure)

    /**
     * Network-wide live spaces as an array; getSpaceLiveSpaces reads a space's own as a typed
     * page.
     */
    fun getLiveSpaces(networkId: Long, onSuccess: MNConsumer<Array<LiveSpaceData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks/$networkId/live_spaces", null, Array<LiveSpaceData>::class.java, onSuccess, onFailure)

    /**
     * A page of the space's live spaces, with items read as LiveSpaceData.
     */
    fun getSpaceLiveSpaces(spaceId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/live_spaces", null, ListData::class.java, onSuccess, onFailure, pageOf(LiveSpaceData::class.java))

    /**
     * id is the live space's, as the path shows; attendees come as a page of LiveAttendeeData.
     */
    fun getLiveAttendees(id: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/live_spaces/$id/attendees", null, ListData::class.java, onSuccess, onFailure, pageOf(LiveAttendeeData::class.java))

    /**
     * Suspend array read; a failure is thrown as CommandError.
     */
    suspend fun getReceivedGifts(userId: Long) = request("GET", "/users/$userId/received_gifts", null, Array<GiftData>::class.java)

    /**
     * Each definition gives sendGift the id and name it sends.
     */
    fun getGiftDefinitions(onSuccess: MNConsumer<Array<GiftDefinitionData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/gift_definitions", null, Array<GiftDefinitionData>::class.java, onSuccess, onFailure)

    /**
     * The gift's id and name are copied into the body, posted under the recipient's
     * received_gifts.
     */
    fun sendGift(userId: Long, gift: GiftDefinitionData, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/users/$userId/received_gifts", mapOf("gift_definition_id" to gift.id, "name" to gift.name), Any::class.java, onSuccess, onFailure)

    /**
     * Same path as the callback getMessage; this form throws instead of calling onFailure.
     */
    suspend fun getMessage(id: Long) = request("GET", "/messages/$id", null, ChatMessageData::class.java)

    /**
     * An array read, so a page's items and a bare array both work.
     */
    suspend fun getConversationStarters(recipientId: Long) =
        request("GET", "/users/$recipientId/conversation_starters", null, Array<ConversationStarterData>::class.java)

    /**
     * Messages come back as an array, unwrapped from a page when needed.
     */
    fun getMessages(conversationId: Long, onSuccess: MNConsumer<Array<ChatMessageData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/conversations/$conversationId/messages", null, Array<ChatMessageData>::class.java, onSuccess, onFailure)

    /**
     * Only failures are reported; the sent message's answer is not read.
     */
    fun sendMessage(conversationId: Long, text: String, onFailure: MNConsumer<CommandError>) =
        request("POST", "/conversations/$conversationId/messages", mapOf("text" to text), Any::class.java, {}, onFailure)

    // handler is the screen a request belongs to; these requests are not cancelled with it.
    fun joinFlexSpace(handler: SubscriptionHandler, spaceId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("PUT", "/spaces/$spaceId/members/${User.current().id}", mapOf("id" to User.current().id), Any::class.java, onSuccess, onFailure)

    /**
     * handler is not read; userId comes from User.current() when the call is made.
     */
    fun requestInviteForSpace(handler: SubscriptionHandler, spaceId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/spaces/$spaceId/invite_requests", mapOf("userId" to User.current().id), Any::class.java, onSuccess, onFailure)

    /**
     * Sends the flag under the camelCase key commentCanSeePrivateResponses in a PATCH to /me.
     */
    fun savePrivateResponses(commentCanSeePrivateResponses: Boolean, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PATCH", "/me", mapOf("commentCanSeePrivateResponses" to commentCanSeePrivateResponses), Any::class.java, { onSuccess.run() }, onFailure)

    // No caller passes options.
    fun getBundle(handler: SubscriptionHandler, bundleId: Long, options: Any?, onSuccess: MNConsumer<BundleData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/bundles/$bundleId", null, BundleData::class.java, onSuccess, onFailure)

    /**
     * Callback form of the /spaces/{id} fetch, read as FlexSpaceData.
     */
    fun getFlexSpace(id: Long, onSuccess: MNConsumer<FlexSpaceData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$id", null, FlexSpaceData::class.java, onSuccess, onFailure)
    /**
     * The space's locked content is read whole as LockedContent.
     */
    fun getLockedContent(spaceId: Long, onSuccess: MNConsumer<LockedContent>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/locked_content", null, LockedContent::class.java, onSuccess, onFailure)

    /**
     * handler is not read; a null bundleInviteToken is still sent, as JSON null.
     */
    fun createExternalMembershipStatus(handler: SubscriptionHandler, bundleId: Long, planId: Long, bundleInviteToken: String?,
        onSuccess: MNConsumer<ExternalMembershipStatusData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/membership_statuses", mapOf("bundleId" to bundleId, "planId" to planId, "bundleInviteToken" to bundleInviteToken),
            ExternalMembershipStatusData::class.java, onSuccess, onFailure)

    /**
     * handler is not read; the status fetched is the signed-in member's.
     */
    fun fetchExternalMembershipStatus(handler: SubscriptionHandler, onSuccess: MNConsumer<ExternalMembershipStatusData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me/membership_status", null, ExternalMembershipStatusData::class.java, onSuccess, onFailure)

    /**
     * The feed's activity is read as one FeedActivityData object.
     */
    fun getFeedActivity(spaceId: Long, onSuccess: MNConsumer<FeedActivityData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/feed/activity", null, FeedActivityData::class.java, onSuccess, onFailure)

    // The feed's filters and sorts, kept on its feature before onSuccess runs.
    fun getFeedOptions(feature: SpaceFeedFeature, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/${feature.spaceId}/feed/options", null, FeedOptionsData::class.java, { feature.feedFilters = it.filters; feature.feedSorts = it.sorts; onSuccess.run() }, onFailure)

    // Analytics events all go to one endpoint; a failure is only logged by the caller's consumer.
    fun sendAnalyticsEvent(event: Map<String, Any?>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/analytics/events", event, Any::class.java, {}, onFailure)

    // The settings purchase lists: PurchaseListConsumer turns each page into SettingsPurchase rows.
    fun getSubscriptions(fragment: SettingsPurchasesListFragment, page: Int, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/subscriptions/pages/$page", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 0), onFailure)

    /**
     * Free purchases use list type 1; purchaseList reads their items as PurchasedBundleTinyData,
     * since only type 6 switches to SubscriptionData.
     */
    fun getFree(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/free_purchases", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 1), onFailure)

    /**
     * List type 2, also read as purchased bundles.
     */
    fun getOtherPurchases(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/other_purchases", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 2), onFailure)

    /**
     * List type 3, read as purchased bundles.
     */
    fun getTokenGated(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/token_gated_purchases", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 3), onFailure)

    /**
     * List type 4, read as purchased bundles.
     */
    fun getPendingBundles(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/pending_bundles", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 4), onFailure)

    /**
     * Paged like getSubscriptions, with the page in the path; list type 5.
     */
    fun getImportedSubscriptions(fragment: SettingsPurchasesListFragment, page: Int, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/imported_subscriptions/pages/$page", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 5), onFailure)

    /**
     * List type 6, the one list purchaseList reads as SubscriptionData.
     */
    fun getUpcomingCharges(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/upcoming_charges", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 6), onFailure)

    // One-time purchases have no list type of their own: PurchaseListConsumer reads them as its default.
    fun getPurchases(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        purchaseList("/me/purchases", PurchaseListConsumer(fragment, onSuccess as MNConsumer<Any>, 7), onFailure)

    /**
     * Hands both consumers to PastSubscriptionsLoader and suspends in its load; the overload below
     * is the plain request.
     */
    suspend fun getPastSubscriptions(fragment: SettingsPurchasesListFragment, onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>) =
        PastSubscriptionsLoader(onFailure as MNConsumer<Any>, fragment, onSuccess as MNConsumer<Any>).load()

    /**
     * Bridges the callback request into a coroutine; the unchecked cast matches what Gson builds,
     * since pageOf asks for ListData<SubscriptionData>, and a failure resumes by throwing the
     * CommandError.
     */
    suspend fun getPastSubscriptions(): ListData<SubscriptionData> = suspendCancellableCoroutine { continuation ->
        request("GET", "/me/past_subscriptions", null, ListData::class.java, { continuation.resume(it as ListData<SubscriptionData>) }, { continuation.resumeWithException(it) }, pageOf(SubscriptionData::class.java))
    }

    // Upcoming charges (list type 6) are subscriptions; the other lists hold purchased bundles.
    private fun purchaseList(path: String, onSuccess: PurchaseListConsumer, onFailure: MNConsumer<CommandError>) =
        request("GET", path, null, ListData::class.java, onSuccess, onFailure,
            pageOf(if (onSuccess.listType == 6) SubscriptionData::class.java else PurchasedBundleTinyData::class.java))

    /**
     * Builds ListData<item> at runtime, so pageOf(TagData::class.java) is the type
     * ListData<TagData>; a class literal alone loses its type arguments to erasure.
     */
    private fun pageOf(item: Class<*>): Type = TypeToken.getParameterized(ListData::class.java, item).type

    /**
     * Marks the space's events as seen with a PUT of seen true.
     */
    fun markNewEventsSeen(spaceId: Long, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PUT", "/spaces/$spaceId/events_seen", mapOf("seen" to true), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * answer treats JsonArray like an array, so a page's items come back as the raw JsonArray for
     * the caller to read.
     */
    fun getLiveEvents(spaceId: Long, onSuccess: MNConsumer<JsonArray>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/live_events", null, JsonArray::class.java, onSuccess, onFailure)

    /**
     * owner is not read; context is sent as a body field beside the url.
     */
    fun resolveEmbeddedLink(owner: Any, url: String, context: String, onSuccess: MNConsumer<EmbeddedLinkData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/embedded_links", mapOf("url" to url, "context" to context), EmbeddedLinkData::class.java, onSuccess, onFailure)

    // The logs the app sent, for a bug report.
    fun getLogs(onSuccess: MNConsumer<List<LogcatEntry>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/logs", null, Array<LogcatEntry>::class.java, { onSuccess.accept(it.toList()) }, onFailure)

    /**
     * The projects are read as one JiraProjectListData object.
     */
    fun getJiraProjects(onSuccess: MNConsumer<JiraProjectListData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/jira/projects", null, JiraProjectListData::class.java, onSuccess, onFailure)

    /**
     * Fire-and-forget: success is ignored and failures go to SwitchConsumer(15), so the caller
     * gets no callback.
     */
    fun postLog(label: String, message: String) =
        request("POST", "/logs", mapOf("label" to label, "message" to message), Any::class.java, {}, SwitchConsumer(15))

    // A live space's debug entry; a failure is logged with its status code.
    fun postLivestreamLog(message: String) =
        request("POST", "/logs", mapOf("label" to "livestream_debug", "message" to message), Any::class.java, {}, CallbackConsumer(26))

    /**
     * The one request helper: sends body as JSON, maps a successful answer into type (generic where it
     * has type arguments; see answer) and hands it to onSuccess; a failed one becomes a CommandError for onFailure.
     * Both are called on the main looper.
     */
    private fun <T> request(method: String, path: String, body: Any?, type: Class<T>, onSuccess: MNConsumer<T>, onFailure: MNConsumer<CommandError>, generic: Type = type) {
        // toHttpUrlOrNull returns null when the joined string is not a valid http or https URL,
        // and no call is made.
        val url = (AppConfig.apiBaseUrl + path).toHttpUrlOrNull()
        if (url == null) {
            // Posted rather than called directly, so this failure reaches the caller on the main
            // looper after request returns, the same as a network failure.
            main.post { onFailure.accept(CommandError("No API address for $path")) }
            return
        }
        // OkHttp's method() rejects a body on GET and requires one on POST, PUT and PATCH; the
        // callers pass null for GET and DELETE and a body for the writes.
        val json = body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) }
        // enqueue runs the call on OkHttp's dispatcher threads and returns at once, so request
        // returns before either callback.
        client.newCall(Request.Builder().url(url).method(method, json).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // I/O failures such as a refused connection end here; e.message may be null,
                // giving a CommandError with no message and status 0.
                main.post { onFailure.accept(CommandError(e.message)) }
            }

            // Called for every status, including 4xx and 5xx; only isSuccessful, meaning 200 to
            // 299, leads to onSuccess.
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory on OkHttp's thread, and use closes the
                // response before the main-thread block, which then reads only status fields.
                val text = response.use { it.body!!.string() }
                // The parsing happens inside this posted block, so Gson runs on the main thread.
                main.post {
                    // For getNotifications, answer leaves the page object whole and generic is
                    // ListData<NotificationData>; for getNetworks, the items array is pulled out
                    // and read as Array<NetworkData>.
                    if (response.isSuccessful) onSuccess.accept(gson.fromJson(answer(text, type), generic))
                    else onFailure.accept(CommandError("${response.code} ${response.message}".trim(), response.code))
                }
            }
        })
    }

    // The backend answers a list as a page, {"items": [...]}; where an array is read, it is the page's items.
    private fun answer(text: String, type: Class<*>) = JsonParser.parseString(text).let {
        // For an array type, {"items":[1,2]} becomes [1,2], while [1,2] passes through as is; an
        // object without items gives a null element, which Gson reads as null.
        if ((type.isArray || type == JsonArray::class.java) && it.isJsonObject) it.asJsonObject["items"] else it
    }

    /**
     * Turns the callback request into a suspension that resumes with the value or throws the
     * CommandError; cancelling the coroutine does not cancel the HTTP call.
     */
    private suspend fun <T> request(method: String, path: String, body: Any?, type: Class<T>): T =
        suspendCancellableCoroutine { continuation ->
            request(method, path, body, type, { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    // The suspending request's answer or error as a SimpleResult.
    private suspend fun <T> result(method: String, path: String, type: Class<T>): SimpleResult<T> =
        try {
            // Any 2xx answer, parsed to type, is wrapped as Success.
            SimpleResult.Success(request(method, path, null, type))
        } catch (e: CommandError) {
            // Only CommandError is caught; any other exception still propagates to the caller.
            SimpleResult.Failure(e)
        }

    /**
     * Sends whatever fields changes holds; a null value goes as JSON null, which differs from
     * leaving the key out.
     */
    suspend fun updateUser(userId: Long, changes: Map<String, Any?>) = request("PATCH", "/users/$userId", changes, Any::class.java)

    // Asks for an export of an event's members with this answer; the answer holds the request's id.
    fun exportRsvps(response: RsvpResponse, onSuccess: MNConsumer<JsonObject>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/rsvp_exports", mapOf("response" to response.name), JsonObject::class.java, onSuccess, onFailure)

    /**
     * response goes into the body as a plain string; exportRsvps sends an RsvpResponse by its enum
     * name instead.
     */
    fun rsvp(eventId: Long, response: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/events/$eventId/rsvps", mapOf("response" to response), Any::class.java, { onSuccess.run() }, onFailure)

    // Registers this installation's push token.
    fun updateInstallation(token: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PUT", "/installation", mapOf("device_token" to token), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * handler is not read; the member is taken off the blacklist by a DELETE with no body.
     */
    fun unBlacklistMember(handler: SubscriptionHandler, memberId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/blacklist/$memberId", null, Any::class.java, onSuccess, onFailure)

    /**
     * handler is not read; the export is read as one EventExportData object.
     */
    fun getEventExportData(handler: SubscriptionHandler, eventId: Long, onSuccess: MNConsumer<EventExportData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/events/$eventId/export", null, EventExportData::class.java, onSuccess, onFailure)

    /**
     * onSuccess runs after any 2xx, whatever the body holds.
     */
    fun deleteEvent(eventId: Long, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/events/$eventId", null, Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)

    /**
     * A null location is sent as JSON null because of serializeNulls.
     */
    suspend fun updateLocation(userId: Long, location: String?) = request("PATCH", "/users/$userId", mapOf("location" to location), Any::class.java)

    /**
     * Reads Person from /users/{id}, the same path that updateUser and updateAboutMe PATCH.
     */
    fun getPerson(id: Long, onSuccess: MNConsumer<Person>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/users/$id", null, Person::class.java, onSuccess, onFailure)

    /**
     * The custom fields are read as an array.
     */
    fun getPrivateCustomFields(onSuccess: MNConsumer<Array<CustomField>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/custom_fields", null, Array<CustomField>::class.java, onSuccess, onFailure)

    /**
     * Uri.encode escapes the term, so "New York" becomes New%20York and characters such as & stay
     * inside the query value.
     */
    fun getLocations(term: String, onSuccess: MNConsumer<Array<LocationData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/locations?query=${Uri.encode(term)}", null, Array<LocationData>::class.java, onSuccess, onFailure)

    /**
     * The member's spaces with their roles, read as an array.
     */
    fun getMemberSpaces(id: Long, onSuccess: MNConsumer<Array<FlexSpaceMicroWithRoleData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/users/$id/spaces", null, Array<FlexSpaceMicroWithRoleData>::class.java, onSuccess, onFailure)

    /**
     * PATCHes /me with the caller's map as is; onSuccess takes no value.
     */
    fun updateMe(changes: Map<String, Any?>, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PATCH", "/me", changes, Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * No callbacks for the caller: success is ignored and failures go to SwitchConsumer(16).
     */
    fun sendEmbeddedLinkRead(url: String) = request("POST", "/embedded_link_reads", mapOf("url" to url), Any::class.java, {}, SwitchConsumer(16))

    /**
     * On success ActionDispatcher(9) runs and failures go to SwitchConsumer(19); the caller passes
     * no callbacks.
     */
    fun reportContent(id: Long, type: String, creatorId: Long) =
        request("POST", "/reports", mapOf("contentId" to id, "type" to type, "creatorId" to creatorId), Any::class.java, { ActionDispatcher(9).run() }, SwitchConsumer(19))

    /**
     * The post's text and target space go in one body; the answer is passed on as Any.
     */
    fun createPost(body: String, spaceId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/posts", mapOf("body" to body, "spaceId" to spaceId), Any::class.java, onSuccess, onFailure)

    /**
     * A page of spaces whose items are read as TagData.
     */
    fun getCreationSpaces(page: Int, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces?page=$page", null, ListData::class.java, onSuccess, onFailure, pageOf(TagData::class.java))

    /**
     * A null name is sent as JSON null.
     */
    fun createNetwork(name: String?, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/networks", mapOf("name" to name), Any::class.java, onSuccess, onFailure)

    // Turns a space's notifications for the member on or off.
    fun updateSpaceNotificationSetting(handler: Any, spaceId: Long, enabled: Boolean, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PUT", "/spaces/$spaceId/notification_setting", mapOf("enabled" to enabled), Any::class.java, { onSuccess.run() }, onFailure)

    // Moves a purchased bundle to another of its plans.
    fun changeBundlePlan(handler: SubscriptionHandler, bundleId: Long, planId: Long, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PATCH", "/purchased_bundles/$bundleId", mapOf("plan_id" to planId), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * Array<Any> makes Gson produce untyped values, which are copied into a List for onSuccess;
     * query is placed in the URL as given.
     */
    fun getHashtags(spaceId: Long, query: String, onSuccess: MNConsumer<List<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/hashtags?query=$query", null, Array<Any>::class.java, { onSuccess.accept(it.toList()) }, onFailure)

    /**
     * size goes into the query; the answer is read and passed on like getHashtags.
     */
    fun getHighlightedHashtags(spaceId: Long, size: Int, onSuccess: MNConsumer<List<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/highlighted_hashtags?size=$size", null, Array<Any>::class.java, { onSuccess.accept(it.toList()) }, onFailure)

    /**
     * DeepLinkManager calls this for a /referral link.
     */
    fun getReferralLink(onSuccess: MNConsumer<ReferralLinkData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me/referral_link", null, ReferralLinkData::class.java, onSuccess, onFailure)

    /**
     * The space's ambassador levels are read as an array.
     */
    fun getAmbassadorLevels(spaceId: Long, onSuccess: MNConsumer<Array<AmbassadorLevel>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/ambassador_levels", null, Array<AmbassadorLevel>::class.java, onSuccess, onFailure)

    /**
     * A DELETE on /me with no body; the answer is ignored.
     */
    fun deleteAccount(onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/me", null, Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)
    // The member accepts the network's strict privacy terms.
    fun acceptTerms(onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("PATCH", "/me", mapOf("mustAcceptTerms" to false), Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)

    /**
     * Ends the session with DELETE /sessions, the same path that signIn and signInWithGoogle POST
     * to.
     */
    fun signOut(onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/sessions", null, Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)

    /**
     * The event pass is read as one EventPassData object.
     */
    fun getEventPass(eventId: Long, onSuccess: MNConsumer<EventPassData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/events/$eventId/pass", null, EventPassData::class.java, onSuccess, onFailure)

    /**
     * The table of contents comes back as a raw ListData with no item type.
     */
    fun getTableOfContents(spaceId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/table_of_contents", null, ListData::class.java, onSuccess, onFailure)

    /**
     * handler is not read; the PUT sends seen as true.
     */
    fun updateSpaceTableOfContentsSeen(handler: SubscriptionHandler, spaceId: Long, onSuccess: MNConsumer<Any?>, onFailure: MNConsumer<CommandError>) =
        request("PUT", "/spaces/$spaceId/table_of_contents_seen", mapOf("seen" to true), Any::class.java, onSuccess, onFailure)

    /**
     * Gson writes map keys as JSON strings, so mapOf(5L to 9L) is sent as {"answers":{"5":9}}.
     */
    suspend fun submitQuizAnswers(quizId: Long, answers: Map<Long, Long>) = request("POST", "/quizzes/$quizId/submissions", mapOf("answers" to answers), Any::class.java)

    /**
     * postIds go as a JSON array; only failures are reported.
     */
    fun updateFeedLastSeen(spaceId: Long, postIds: List<Long>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/spaces/$spaceId/seen_posts", mapOf("post_ids" to postIds), Any::class.java, {}, onFailure)

    /**
     * term is a path segment, placed as given; the result is a raw ListData.
     */
    fun search(term: String, spaceId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/search/$term", null, ListData::class.java, onSuccess, onFailure)

    /**
     * The network comes from Network.current() when the call is made, not from a parameter.
     */
    fun requestAccessWithWallet(wallet: Wallet, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/networks/${Network.current().id}/access_requests", mapOf("wallet_id" to wallet.id), Any::class.java, onSuccess, onFailure)

    /**
     * Failures always show an error dialog, since the caller passes only onSuccess; the suspend
     * overload below throws instead.
     */
    fun updateConversation(id: Long, changes: Map<String, Any>, onSuccess: MNConsumer<Any>) =
        request("PATCH", "/conversations/$id", changes, Any::class.java, onSuccess, MNConsumer { DialogUtil.showError(it) })

    // A course's posts, in order.
    fun getCourseContents(spaceId: Long, onSuccess: MNConsumer<Array<CourseContentTinyData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/course_contents", null, Array<CourseContentTinyData>::class.java, onSuccess, onFailure)

    // The course post that comes after this one.
    fun getMorePosts(postId: Long, onSuccess: MNConsumer<MorePostsData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$postId/more_posts", null, MorePostsData::class.java, onSuccess, onFailure)

    /**
     * The course data is passed on as parsed into Any.
     */
    fun getSupplementalCourseData(spaceId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/course", null, Any::class.java, onSuccess, onFailure)

    /**
     * The bundle goes in the path, and the plan and wallet ids go in the body.
     */
    fun buyBundle(bundleId: Long, planId: Long, walletId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/bundles/$bundleId/purchases", mapOf("plan_id" to planId, "wallet_id" to walletId), Any::class.java, onSuccess, onFailure)
    /**
     * handler is not read; userId is taken from User.current().
     */
    fun sendImportedSubscriptionsVerificationEmail(handler: SubscriptionHandler, onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        request("POST", "/imported_subscriptions/verification_emails", mapOf("userId" to User.current().id), Any::class.java, onSuccess, onError)

    /**
     * handler is not read; like the verification email, the body carries only the current userId.
     */
    fun finalizeImportedSubscriptions(handler: SubscriptionHandler, onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        request("POST", "/imported_subscriptions/finalizations", mapOf("userId" to User.current().id), Any::class.java, onSuccess, onError)

    /**
     * The cast lets a typed consumer go through request's ListData<*>, and pageOf makes the items
     * NotificationSettingsData, which matches it.
     */
    fun getNotificationSettings(onSuccess: MNConsumer<ListData<NotificationSettingsData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me/notification_settings", null, ListData::class.java, onSuccess as MNConsumer<ListData<*>>, onFailure, pageOf(NotificationSettingsData::class.java))

    /**
     * The summary is read as one PaymentsSummaryData object.
     */
    fun getPaymentsSummary(onSuccess: MNConsumer<PaymentsSummaryData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/payments_summary", null, PaymentsSummaryData::class.java, onSuccess, onFailure)

    // Signs in with the token Google's sign-in gave.
    fun signInWithGoogle(token: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/sessions", mapOf("google_token" to token), Any::class.java, { onSuccess.run() }, onFailure)

    // The bundles that options select.
    fun getBundles(handler: Any, options: BundleQueryOptions, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/bundles?" + options.toQuery(), null, ListData::class.java, onSuccess, onFailure)

    // A page of a space's members that options filter, matching search when given, in sort's order when given.
    fun getSpaceAllMembers(handler: Any, spaceId: Long, page: Int, size: Int, options: MemberQueryOptions, search: String?, sort: String?,
                           onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/members?page=$page&size=$size&filter=${options.filter}" + search?.let { "&search=$it" }.orEmpty() + sort?.let { "&sort=$it" }.orEmpty(),
            null, ListData::class.java, onSuccess, onFailure, pageOf(MemberData::class.java))

    // The AI chat completion's answer to body; kind is "" for a plain answer, "/items" for a list, "/yes_no" for a yes or no.
    suspend fun getAiChatCompletion(kind: String, body: Map<String, Any?>) = request("POST", "/ai/chat_completions$kind", body, JsonObject::class.java)

    // An About Me text written from the member's answers to the generator's questions.
    suspend fun generateAboutMe(answers: Map<String, String>) = request("POST", "/about_me/suggestions", mapOf("answers" to answers), JsonObject::class.java)

    /**
     * Gson writes the choice body object as is; the updated post comes back as PostData.
     */
    fun votePoll(postId: Long, body: ChoiceBodyData, onSuccess: MNConsumer<PostData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/posts/$postId/votes", body, PostData::class.java, onSuccess, onFailure)

    // handler is the wallet screen the request belongs to.
    fun createWallet(handler: Any, body: CreateWalletBody, onSuccess: MNConsumer<Wallet>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/me/wallets", body, Wallet::class.java, onSuccess, onFailure)

    /**
     * A page of the member's wallets, with items read as Wallet.
     */
    fun getWallets(onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/me/wallets", null, ListData::class.java, onSuccess, onFailure, pageOf(Wallet::class.java))

    /**
     * fragment is not read; the wallet's id picks the entry to delete.
     */
    fun unlinkWallet(fragment: WalletManagementFragment, wallet: Wallet, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/me/wallets/${wallet.id}", null, Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)

    // The invite that a deep link's token stands for; source says where the link was shared from.
    fun getInviteToken(activity: MainActivity, source: String?, token: String?, onSuccess: MNConsumer<InviteData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/invites/$token?source=$source", null, InviteData::class.java, onSuccess, onFailure)

    // The questions a network asks before letting a member in.
    fun getScreeningQuestions(networkId: Long, onSuccess: MNConsumer<Array<String>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/networks/$networkId/screening_questions", null, Array<String>::class.java, onSuccess, onFailure)

    // The member's answers to the network's screening questions.
    fun submitScreeningAnswers(answers: Map<String, String>, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("POST", "/screening_answers", mapOf("userId" to User.current().id, "answers" to answers), Any::class.java, { onSuccess.run() }, onFailure)

    /**
     * A DELETE with no body; onSuccess runs after any 2xx.
     */
    fun cancelOnboardingProgress(bundleId: Long, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/bundles/$bundleId/onboarding_progress", null, Any::class.java, MNConsumer<Any?> { onSuccess.run() }, onFailure)

    /**
     * handler is not read; bundleId goes into the path.
     */
    fun fetchInternalMembershipStatus(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNConsumer<InternalMembershipStatusData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/bundles/$bundleId/membership_status", null, InternalMembershipStatusData::class.java, onSuccess, onFailure)

    /**
     * The query pairs for the suspend getConfiguration; here only app_token, taken from AppConfig.
     */
    fun configurationParams() = mapOf("app_token" to AppConfig.appToken)

    /**
     * Joins the pairs as key=value with &, without escaping; CommandService.getConfiguration wraps
     * this call in a flow.
     */
    suspend fun getConfiguration(params: Map<String, String>) =
        request("GET", "/config?" + params.entries.joinToString("&") { "${it.key}=${it.value}" }, null, AppConfigData::class.java)

    /**
     * The live space is read as one LiveSpaceData object.
     */
    fun getLiveSpace(id: Long, onSuccess: MNConsumer<LiveSpaceData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/live_spaces/$id", null, LiveSpaceData::class.java, onSuccess, onFailure)

    // Tells the network's members that the live space is on.
    fun sendLiveSpacePromotion(id: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/live_spaces/$id/promotions", mapOf("live_space_id" to id), Any::class.java, onSuccess, onFailure)

    /**
     * The segment is read as one SegmentData object.
     */
    fun getSegment(id: Long, onSuccess: MNConsumer<SegmentData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/segments/$id", null, SegmentData::class.java, onSuccess, onFailure)

    // The space's next event occurrences, soonest first.
    fun getUpcomingEventInstances(spaceId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/upcoming_event_instances", null, ListData::class.java, onSuccess, onFailure, pageOf(EventInstanceData::class.java))

    /**
     * Callback form of the message fetch; the suspend getMessage uses the same path.
     */
    fun getMessage(id: Long, onSuccess: MNConsumer<ChatMessageData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/messages/$id", null, ChatMessageData::class.java, onSuccess, onFailure)

    // The members suggested to the signed-in member.
    fun getSuggestedMembers(onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/members/suggested", null, ListData::class.java, onSuccess, onFailure, pageOf(MemberData::class.java))

    /**
     * Suspend form of updateConversation: it throws the CommandError rather than showing a dialog.
     */
    suspend fun updateConversation(id: Long, changes: Map<String, Any>) = request("PATCH", "/conversations/$id", changes, Any::class.java)

    /**
     * The answerers array is copied into a List before onSuccess.
     */
    fun getPollAnswerers(postId: Long, choiceId: Long, onSuccess: MNConsumer<List<MemberData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$postId/choices/$choiceId/answerers", null, Array<MemberData>::class.java, { onSuccess.accept(it.toList()) }, onFailure)

    /**
     * query is placed in the URL as given, and the members array is copied into a List.
     */
    fun searchMembers(query: String, onSuccess: MNConsumer<List<MemberData>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/members?search=$query", null, Array<MemberData>::class.java, { onSuccess.accept(it.toList()) }, onFailure)

    /**
     * The tax for one plan of a bundle, read as TaxData.
     */
    fun getTax(bundleId: Long, planId: Long, onSuccess: MNConsumer<TaxData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/bundles/$bundleId/plans/$planId/tax", null, TaxData::class.java, onSuccess, onFailure)

    /**
     * A page of the bundle's plans, with items read as PlanData.
     */
    fun getBundlePlans(bundleId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/bundles/$bundleId/plans", null, ListData::class.java, onSuccess, onFailure, pageOf(PlanData::class.java))

    /**
     * The welcome checklist is read as one object.
     */
    fun getWelcomeChecklist(onSuccess: MNConsumer<WelcomeChecklistData>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/welcome_checklist", null, WelcomeChecklistData::class.java, onSuccess, onFailure)

    /**
     * Moving a post sends the target tag_id in a PATCH.
     */
    fun movePost(postId: Long, tagId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("PATCH", "/posts/$postId", mapOf("tag_id" to tagId), Any::class.java, onSuccess, onFailure)

    /**
     * A page of members with no item type given, so ListData is read by its raw class.
     */
    fun getSpaceMembers(spaceId: Long, page: Int, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/spaces/$spaceId/members?page=$page", null, ListData::class.java, onSuccess, onFailure)

    /**
     * The post's comments come back as a raw ListData.
     */
    fun getDefaultComments(postId: Long, onSuccess: MNConsumer<ListData<*>>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/posts/$postId/comments", null, ListData::class.java, onSuccess, onFailure)

    /**
     * The new comment is read back as a Comment.
     */
    fun createComment(postId: Long, body: String, onSuccess: MNConsumer<Comment>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/posts/$postId/comments", mapOf("body" to body), Comment::class.java, onSuccess, onFailure)

    /**
     * onSuccess gets the answer parsed as Any, whatever it is.
     */
    fun deleteComment(postId: Long, id: Long, onSuccess: MNConsumer<Any?>, onFailure: MNConsumer<CommandError>) =
        request("DELETE", "/posts/$postId/comments/$id", null, Any::class.java, onSuccess, onFailure)

    /**
     * Follows by POSTing the signed-in member's id under the followed user.
     */
    fun followUser(id: Long, onFailure: MNConsumer<CommandError>) = request("POST", "/users/$id/follows", mapOf("id" to User.current().id), Any::class.java, {}, onFailure)

    /**
     * Unfollows by DELETEing the signed-in member's entry under the followed user.
     */
    fun unfollowUser(id: Long, onFailure: MNConsumer<CommandError>) = request("DELETE", "/users/$id/follows/${User.current().id}", null, Any::class.java, MNConsumer<Any?> {}, onFailure)

    /**
     * The supplemental data is passed on as parsed into Any.
     */
    fun getSupplementalData(userId: Long, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/users/$userId/supplemental_data", null, Any::class.java, onSuccess, onFailure)

    // What the member shares with another member, in a sentence.
    fun getSimilarities(userId: Long, onSuccess: MNConsumer<String>, onFailure: MNConsumer<CommandError>) =
        request("GET", "/users/$userId/similarities", null, String::class.java, onSuccess, onFailure)

    // A photo sent as base64 JPEG.
    fun uploadAssetUrl(url: String, onSuccess: MNConsumer<AssetData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/assets", mapOf("url" to url), AssetData::class.java, onSuccess, onFailure)

    /**
     * Sends the image inline as base64 with mime_type always set to image/jpeg, to the same
     * /assets path as the other uploads.
     */
    fun uploadBase64Image(base64: String, onSuccess: MNConsumer<AssetData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/assets", mapOf("base64" to base64, "mime_type" to "image/jpeg"), AssetData::class.java, onSuccess, onFailure)

    // A video's upload answers with a VideoAssetData.
    @Suppress("UNCHECKED_CAST")
    fun uploadAsset(file: LocalFileInfo, onSuccess: MNConsumer<AssetData>, onFailure: MNConsumer<CommandError>) =
        request("POST", "/assets", mapOf("uri" to file.uri.toString(), "mime_type" to file.mimeType),
            (if (file.isVideo) VideoAssetData::class.java else AssetData::class.java) as Class<AssetData>, onSuccess, onFailure)
}
