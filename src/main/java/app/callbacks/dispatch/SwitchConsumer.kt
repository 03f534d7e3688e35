/*
 * Routes one accepted value to a handler chosen by kind, casting the stored target and payload and
 * the incoming value to the types that handler expects. Target and payload are fixed at
 * construction and the value arrives later through acceptThrows, so each kind relies on its
 * creator passing matching types, and a mismatch makes a cast throw. Kinds 0 to 14 cover video
 * errors, post moving, paged member and presence loads that complete a CompletableDeferred, list
 * refresh, file and draft upload results, poll creation, a boolean branch and default comments.
 * Any other kind records a profile supplemental-data error.
 */
package app.callbacks.dispatch

import app.actions5.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.KalturaUploadData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.VideoSource
import com.syrino.android.data.models.people.LiveSpacePresence
import com.syrino.android.data.models.people.MemberPresence
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragment
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftPoll
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.feed.cards.prompt.profile.segment.SegmentSuggestedMembersDataSource
import com.syrino.android.features.media.UploadCompleteAction
import com.syrino.android.features.media.data.FileInfo
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.recycler.RecyclerComponent
import refresh.RefreshErrorHandler
import refresh.RefreshRequest
import uploads.UploadResultConsumer

import java.io.Serializable

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

/**
 * Consumer that routes the accepted value to one of several handlers, selected by [kind].
 */
class SwitchConsumer(
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> VideoSource.handleError(
                target as VideoSource, payload as MNConsumer<CommandError>, value as CommandError,
            )
            // Target is passed both as the receiver of getModel and as an argument, and
            // ActionDispatcher(0), which dismisses the full-screen container dialog, is handed
            // over as the action.
            1 -> (target as MovePostFragment)
                .getModel().signalSpaceClicked(target, payload as Tag, ActionDispatcher(0))
            2 -> MovePostFragmentModel.SearchResults.handleResults(
                target as MovePostFragmentModel.SearchResults, payload as MNConsumer<ListData<*>>, value as ListData<*>,
            )
            // Each member in the page becomes one avatar, and the deferred then completes with the
            // page size and false; for example, 20 members add 20 avatars and give Success(20,
            // false). The map finishes before addAll, so one non-MemberData item throws before
            // anything is added and leaves the deferred incomplete.
            3 -> {
                (target as SegmentSuggestedMembersDataSource).items.addAll(
                    (value as ListData<*>).items.map { Avatar.createForPerson(it as MemberData) },
                )
                (payload as CompletableDeferred<PageLoadResult>).complete(
                    PageLoadResult.Success(
                        value.items.size,
                        false,
                    ),
                )
            }
            4 -> PeopleExplorerLoader.handlePageLoaded(
                target as PeopleExplorerLoader, payload as CompletableDeferred<PageLoadResult>, value as ListData<*>,
            )
            // Unlike kinds 4 and 6, the value here is a plain List rather than ListData.
            5 -> LiveSpacePresence.handleListLoaded(
                target as LiveSpacePresence, payload as CompletableDeferred<PageLoadResult>, value as List<*>,
            )
            6 -> MemberPresence.handlePageLoaded(
                target as MemberPresence, payload as CompletableDeferred<PageLoadResult>, value as ListData<*>,
            )
            7 -> {
                val target = target as RecyclerComponent
                val payload = payload as PeopleExplorerListFragment
                // The refresh indicator is switched on only if it is not already on, and then the
                // fragment's adapter is asked to force a refresh, with the component passed to
                // both the request and the error handler.
                if (!target.isRecyclerRefreshing) {
                    target.toggleRecyclerRefreshing(true)
                }
                payload.lazyAdapter.value.forceRefresh(
                    RefreshRequest(target, 1),
                    RefreshErrorHandler(target, 2),
                )
            }
            8 -> {
                // The completion action runs before the upload data is passed on, and kind 9 runs
                // the same action on failure.
                Timber.d("File Upload Success!")
                (target as UploadCompleteAction).run()
                (payload as UploadResultConsumer).accept(value as KalturaUploadData)
            }
            9 -> {
                Timber.w("File Upload Failure: %s", (value as CommandError).message)
                (target as UploadCompleteAction).run()
                // The error goes through MNCallback.safeInvoke, whereas kind 8 calls accept
                // directly on its consumer.
                MNCallback.safeInvoke(payload as MNConsumer<CommandError>, value)
            }
            10 -> {
                val assetData = value as AssetData
                val draft = target as BaseDraft
                // hasPendingVideoAsset is read before pendingFileInfo is reset, so the value from
                // before the reset decides whether the result goes to videoAsset or asset.
                val isVideoUpload = draft.hasPendingVideoAsset
                draft.pendingFileInfo = FileInfo.empty
                draft.isUploading = false
                draft.embeddedLink = EmbeddedLinkData()

                if (isVideoUpload) {
                    // For a video upload the asset must be VideoAssetData, or this cast throws.
                    draft.videoAsset = assetData as VideoAssetData
                } else {
                    draft.asset = assetData
                }

                MNCallback.safeInvoke(payload as MNAction)
                // Dirty state is recomputed last, after the asset fields change and the callback
                // runs, so the flow sees the final draft.
                draft.isDirtyFlow.value = draft.isDirty()
            }
            11 -> {
                val draft = target as BaseDraft
                val isVideoUpload = draft.hasPendingVideoAsset
                // Only video uploads show an error toast; every upload failure resets the pending
                // file and the uploading flag and then forwards the error.
                if (isVideoUpload) ToastUtil.showError(MNString.fromStringRes(R.string.video_upload_failed))

                draft.pendingFileInfo = FileInfo.empty
                draft.isUploading = false

                MNCallback.safeInvoke(payload as MNConsumer<CommandError>, value as CommandError)
            }
            12 -> {
                // DraftPoll.Companion.run only scopes the log call and does nothing else.
                DraftPoll.Companion.run {
                    Timber.d("Poll creation was successful!")
                }

                (target as DraftPoll).takeIf { it.originalPost.isNotEmpty() }?.let {
                    it.originalPost.updateFromPostData(value as PostData)
                }

                (payload as MNConsumer<PostData>).accept(value as PostData)
            }
            13 -> {
                // Value must be a Boolean: true runs target and false runs payload, and only the
                // branch taken is cast to MNAction.
                if (value as Boolean) (target as MNAction).run() else (payload as MNAction).run()
            }
            14 -> {
                // The cast inside this log call smart-casts value to ListData, which lets the next
                // line pass it on without another cast.
                Timber.d("Fetched ${(value as ListData<*>).size()} default comment thread")
                (target as PostDetail).applyDefaultComments(value)
                MNCallback.safeInvoke(payload as MNAction)
            }
            else -> {
                // Every kind not listed above lands here, including negative ones, and expects
                // value to be a CommandError.
                val error = value as CommandError
                val lambda = ProfileScreenLambda(target as YourProfileFragmentModel, payload as Person, 27)
                // The cast on the line above smart-casts target, so its supplementalDataState can
                // be set directly to an Error that carries the lambda.
                target.supplementalDataState=(SupplementalDataState.Error(error, lambda))
            }
        }
    }
}
