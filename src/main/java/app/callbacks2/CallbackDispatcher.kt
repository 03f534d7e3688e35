/*
 * Sends one untyped callback value through one of many fixed handling paths, chosen by the integer
 * branch given at construction, and passes the result, either unchanged or converted, on to the
 * wrapped consumer. Each branch first casts the value to the type it expects, so a value of
 * another type fails with ClassCastException before anything is forwarded. Some branches also log,
 * close the loading dialog, reset deep link state or update the current user's flex space roles
 * before forwarding. Some branches reach the consumer through MNCallback.safeInvoke, and others
 * call accept directly on a consumer that must be non-null.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

/**
 * Shared callback that processes a result or error and forwards it to [consumer].
 * [branch] selects which handling is applied.
 */
class CallbackDispatcher(
    private val branch: Int,
    private val consumer: MNConsumer<Any?>?
) : MNConsumer<Any?>, Serializable {
    /**
     * Handles exactly one branch per call; the branch is fixed for the life of the instance.
     */
    override fun acceptThrows(value: Any?) {
        // Any branch number not matched below, including negatives, falls to the else path, which
        // handles feed lists just like branch 28.
        when (branch) {
            0 -> {
                // The non-null cast means a null value fails here instead of reaching the
                // consumer.
                MNCallback.safeInvoke(consumer, value as CommandError)
            }
            1 -> {
                val error = value as CommandError
                Timber.w("Failed fetching top feed IDs for the current Network: '${Network.current().name}}'")
                // The !! throws NullPointerException when no consumer was supplied, and the same
                // holds for every branch that calls consumer!!.
                consumer!!.accept(error)
            }
            2 -> {
                // The wrapped file is nullable, so an empty optional or a file that is not an
                // image skips the consumer entirely.
                val optional = value as MNOptional<*>
                val file = optional.value as LocalFileInfo?
                if (file != null && file.isImage) {
                    MNCallback.safeInvoke(consumer, file)
                }
            }
            3 -> {
                val optional = value as MNOptional<*>
                val file = optional.value as LocalFileInfo?
                if (file != null && file.isImage) {
                    MNCallback.safeInvoke(consumer, file)
                }
            }
            4 -> {
                val optional = value as MNOptional<*>
                val file = optional.value as LocalFileInfo?
                if (file != null && consumer != null) {
                    consumer.accept(file)
                }
            }
            5 -> {
                val optional = value as MNOptional<*>
                val file = optional.value as LocalFileInfo?
                if (file != null && file.isImage) {
                    MNCallback.safeInvoke(consumer, file)
                }
            }
            6 -> {
                // The nullable cast lets a null value through to safeInvoke.
                MNCallback.safeInvoke(consumer, value as CommandError?)
            }
            7 -> {
                // Nullable cast, so a null asset is still logged as success and forwarded.
                val data = value as AssetData?
                Timber.d("Asset URL Upload Success!")
                MNCallback.safeInvoke(consumer, data)
            }
            8 -> {
                val error = value as CommandError
                Timber.w("Asset URL Failure: %s", error.message)
                MNCallback.safeInvoke(consumer, error)
            }
            9 -> {
                val data = value as AssetData?
                Timber.d("Base64 Image Upload Success!")
                MNCallback.safeInvoke(consumer, data)
            }
            10 -> {
                val error = value as CommandError
                Timber.w("Base64 Image Upload Failure: %s", error.message)
                MNCallback.safeInvoke(consumer, error)
            }
            11 -> {
                val jsonString = value as String
                // Kotlin's toBoolean gives true only for "true" in any letter case; for example
                // "TRUE" gives true, while "1" or "yes" gives false.
                MNCallback.safeInvoke(consumer, jsonString.toBoolean())
            }
            12 -> {
                val error = value as CommandError
                Timber.e("Failed to fetch the space: %s", error.message)
                consumer!!.accept(error)
            }
            13 -> {
                val error = value as CommandError
                Timber.e("Deep Link Endpoint Failed: ${error.message}")
                // The state is set to READY before the consumer runs, so the consumer already sees
                // it reset.
                DeepLinkManager.setState(DeepLinkState.READY)
                MNCallback.safeInvoke(consumer, DeepLinkResult.endpointError(error))
            }
            14 -> {
                val error = value as CommandError
                Timber.e("Could not perform Welcome Checklist fetch: ${error.message}")
                consumer!!.accept(error)
            }
            15 -> {
                val error = value as CommandError
                // The dialog is closed before the consumer is invoked, and branch 16 does the
                // same.
                LoadingDialog.close()
                MNCallback.safeInvoke(consumer, error)
            }
            16 -> {
                val error = value as CommandError
                LoadingDialog.close()
                MNCallback.safeInvoke(consumer, error)
            }
            17 -> {
                val data = value as AiChatTextData
                // Only the text field is forwarded, not the whole response object.
                consumer!!.accept(data.text)
            }
            18 -> {
                val listData = value as ListData<*>
                consumer!!.accept(listData)
            }
            19 -> {
                val data = value as AiChatTextData
                consumer!!.accept(data.text)
            }
            20 -> {
                // When the list is not empty, only its first item is forwarded, cast to
                // ConversationData.
                val listData = value as ListData<*>
                // An empty result yields a blank conversation
                consumer!!.accept(
                    if (listData.items.isEmpty()) ConversationData() else listData.items[0] as ConversationData
                )
            }
            21 -> {
                val listData = value as ListData<*>
                consumer!!.accept(listData)
            }
            22 -> {
                val listData = value as ListData<*>
                consumer!!.accept(listData)
            }
            23 -> {
                val maintenanceMessage = value as MaintenanceMessageData
                consumer!!.accept(maintenanceMessage.message)
            }
            24 -> {
                // The cast only checks the type; the consumer gets an empty string whatever the
                // error holds.
                value as CommandError
                consumer!!.accept(String.empty())
            }
            25 -> {
                val listData = value as ListData<*>
                // The bare items list is forwarded, not the ListData wrapper.
                consumer!!.accept(listData.items)
            }
            26 -> {
                val listData = value as ListData<*>
                consumer!!.accept(listData.items)
            }
            27 -> {
                val searchResult = value as SearchResultData
                // Host, moderator and member flags are synced into the current user only for flex
                // space results, and this happens before the space is cached.
                if (searchResult.isFlexSpace) {
                    val flexSpaceData = searchResult.flexSpace
                    User.current().toggleFlexSpaceHost(flexSpaceData.id, flexSpaceData.isHost)
                    User.current().toggleFlexSpaceModerator(flexSpaceData.id, flexSpaceData.isModerator)
                    User.current().toggleFlexSpaceMember(flexSpaceData.id, flexSpaceData.isMember)
                }
                // Forwards whatever Spaces.cache returns for the converted space.
                consumer!!.accept(Spaces.cache(searchResult.toSpace()))
            }
            28 -> {
                val listData = value as ListData<*>
                // Each item is cast to FeedData and mapped to a FeedCard; an empty list forwards
                // an empty list, and a non-FeedData item throws ClassCastException.
                consumer!!.accept(listData.items.map { FeedCard.createFromFeedData(it as FeedData) })
            }
            else -> {
                val listData = value as ListData<*>
                consumer!!.accept(listData.items.map { FeedCard.createFromFeedData(it as FeedData) })
            }
        }
    }
}
