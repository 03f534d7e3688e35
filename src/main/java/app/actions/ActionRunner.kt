/*
 * Runs one of several deferred UI steps, chosen by an integer type code. Each step reads its
 * inputs from the same three untyped fields: a callback object, an optional parameter and a
 * Boolean flag. runThrows casts callback and param to the classes that its branch expects, so the
 * caller must pair each type with matching objects or the cast throws. The two secondary
 * constructors fix that pairing for types 3 and 0. The class implements Serializable, so
 * serializing it also requires the objects held in its fields to be serializable.
 */
package app.actions

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

import kotlinx.coroutines.launch

/**
 * type selects the branch: 0 marks coursework visited, 1 syncs space notifications, 2 opens a
 * conversation detail, 3 handles post navigation, 4 joins a live broadcast, and any other value
 * shares a card.
 */
class ActionRunner(private val callback: Any,
                   private val param: Any?,
                   private val value: Boolean,
                   private val type: Int) : MNAction, Serializable {

    /**
     * Maps to type 3 with the post fragment as callback, the tag as param and dismissLowerFragment
     * as value; a true value takes the plain back-navigation path.
     */
    constructor(dismissLowerFragment: Boolean,
                fragment: PostFragment,
                fragmentCreator: Tag?) : this(fragment,
                                              fragmentCreator,
                                              dismissLowerFragment,
                                              3)

    /**
     * Maps to type 0, but the argument order differs from the primary constructor: onVisitCallback
     * becomes param and signalVisited becomes value.
     */
    constructor(courseworkCompositeModel: CourseworkCompositeModel,
                signalVisited: Boolean,
                onVisitCallback: MNAction) : this(courseworkCompositeModel,
                                                  onVisitCallback,
                                                  signalVisited,
                                                  0)

    override fun runThrows() {
        when (type) {
            0 -> {
                (callback as CourseworkCompositeModel).also {
                    // Visited is set only when the course item has a "visited" completion
                    // criterion and the flag is true; lockedSub is cleared in either case, before
                    // the follow-up action runs.
                    if (it.courseItem.hasCompletionCriteria("visited") && value) it.isVisited = true
                    it.lockedSub = null
                    (param as MNAction).run()
                }
            }
            1 -> {
                (callback as SwitchModel).markIdle()
                (param as SpaceManagementFragment).also {
                    // Keeps the space and the current user in step: true removes the space id from
                    // the user's disabled list, and false adds it.
                    it.space.receiveNotifications = value
                    User.current()
                        .apply {
                            if (value) removeNotificationDisabledSpace(it.space.id)
                            else addNotificationDisabledSpace(it.space.id)
                        }
                }
            }
            2 -> {
                val fragment: Fragment = PairConversationDetailFragment()
                // Existing arguments are reused if present, otherwise a new Bundle is made. Both
                // entries are stored as Serializable; the conversation may be null.
                val arguments = fragment.arguments ?: Bundle()
                linkedMapOf<String, Any?>("conversation" to (param as Conversation?),
                                          "input_focused" to value)
                    .forEach { (key, argument) -> arguments.putSerializable(key, argument as Serializable?) }
                fragment.arguments = arguments
                (callback as MNConsumer<Fragment>).accept(fragment)
            }
            3 -> {
                LoadingDialog.close()
                if (value) FragmentNavigator.handleBackPressed()
                else {
                    (callback as PostFragment).also { fragment ->
                        if (fragment.fragmentContainer.value) {
                            // Runs only when the container flag is set. The dialog is
                            // force-dismissed, then navigation to the possibly null tag runs on
                            // the fragment's lifecycleScope, so it is cancelled if the fragment is
                            // destroyed first.
                            FullScreenContainerDialog.forceDismissIfShowing(true)
                            val tag = param as Tag?
                            fragment.lifecycleScope.launch { fragment.navigateToTag(tag) }
                        } else {
                            FragmentNavigator.handleBackPressed()
                        }
                    }
                }
            }
            4 -> {
                (callback as LiveBroadcastFragment).apply {
                    // Audio permission is requested when the flag is true or the space is already
                    // transmitting. The success flag is set right after that request call, and
                    // joinMeeting runs in every case.
                    if (value || viewModel.liveSpace.isTransmitting()) {
                        requestAudioPermission()
                        onAudioPermissionSucceeded = true
                    }
                    joinMeeting(param as ChimeMeetingData)
                }
            }
            else -> {
                // Fallback for every unlisted type. A true value casts the card to EventCard, so
                // the card must then be a non-null event card. A false value passes the possibly
                // null PostCard to the general share.
                val context = callback as Context
                val card = param as PostCard?
                if (value) AppUtil.launchShareEventInstanceCard(context, card as EventCard)
                else AppUtil.launchShareCard(context, card)
            }
        }
    }
}
