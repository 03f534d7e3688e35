/*
 * Builds a member's profile as vertical text rows and a Compose section, which vary by whether
 * userId is the signed-in member. One's own profile gets Add details, the bio tap, the ambassador
 * link and settings. Another's gets Follow, Message, similarities, Send gift and Unblock.
 * onViewCreated starts the loads: the extra details go to the view model, the person fills the
 * first row and person, and spaces and badges append rows to the same layout. Most taps and
 * semantics blocks are handed to numbered dispatchers.
 */
package com.syrino.android.features.profile.screens

import app.lambdas.LambdaDispatcher
import app.consumers.SwitchCallbackConsumer
import android.os.Bundle
import app.actions.DispatchAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions4.SwitchConsumer
import app.callbacks.CallbackDispatcher2
import com.syrino.android.ui.utils.DialogUtil
import app.actions5.ActionDispatcher
import app.drawer.actions.DrawerNavigationAction
import app.callbacks2.CallbackDispatcher
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.R
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.syrino.android.ui.views.CustomTextView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.syrino.android.contexts.UiCallbackDispatcher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import com.syrino.android.features.gamification.screens.SendGiftDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrino.android.features.profile.models.PersonState
import app.lambdas2.SwitchLambda
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.chat.fragments.CallbackConsumer
import timber.log.Timber
import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PersonThinData

/** A member's profile (argument "user_id"). */
class ProfileFragment : MBFragment() {
    /**
     * requireArguments throws when the fragment has no arguments, and getLong gives 0 when
     * "user_id" is absent; create always sets it.
     */
    val userId get() = requireArguments().getLong("user_id")

    // The part of the profile the screen shows; ProfileScrollCoroutine sets it.
    var scrollTarget: ProfileScrollTarget? = null

    // One's own profile offers Add details (the editor at the network's main field); another's, Follow / Unfollow and similarities.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply {
            // The id shows until getPerson in onViewCreated replaces it with the name. That code
            // finds this view as child 0, so it must stay the first row added.
            text = userId.toString()
            // On a single sign-on network one's own details are edited through the sign-in.
            if (userId == User.current().id && Network.current().isSSO) setOnClickListener { ProfileScreenThunks(21)() }
        })
        // About scrolls the profile to its About part.
        addView(TextView(context).apply { setText(R.string.about); setOnClickListener { DrawerNavigationAction(this@ProfileFragment, 0, ProfileScrollTarget.ABOUT, 1)() } })
        addView(TextView(context).apply {
            // following lives only in this listener's closure and starts false whatever the
            // backend holds. So the first tap on another's profile always calls followUser.
            var following = false
            text = getString(if (userId == User.current().id) R.string.add_profile_details else R.string.follow)
            setOnClickListener {
                // On one's own profile the tap ends here after ActionDispatcher(1) runs, and the
                // follow toggle below is never reached.
                if (userId == User.current().id) return@setOnClickListener ActionDispatcher(1).run()
                following = !following
                text = getString(if (following) R.string.unfollow else R.string.follow)
                // The flag and label flip before any response arrives. For example, from false a
                // tap sets true, shows Unfollow and calls followUser with SwitchConsumer(0); the
                // next tap calls unfollowUser with SwitchConsumer(6).
                if (following) NetworkPresenter.followUser(userId, SwitchConsumer(0)) else NetworkPresenter.unfollowUser(userId, SwitchConsumer(6))
            }
        })
        // The profile's sections; a tap on the cover photo shows it large.
        addView(ComposeView(context).apply {
            setContent {
                // cover is remembered across recompositions: a tap sets it true to show the
                // dialog, and dismissing the dialog sets it back to false.
                var cover by remember { mutableStateOf(false) }
                // person is backed by mutableStateOf, so assigning it in onViewCreated recomposes
                // this column and its semantics.
                Column(Modifier.semantics { SwitchLambda(person, viewModel.supplementalDataState, 18)(this) }) {
                    Box(Modifier.fillMaxWidth().height(96.dp).background(Color.Gray).semantics { UiCallbackDispatcher(18)(this) }.clickable { cover = true })
                    if (cover) Dialog({ cover = false }) { Box(Modifier.size(240.dp).background(Color.Gray).semantics { UiCallbackDispatcher(14)(this) }) }
                    // Another's profile: Message opens the chat with them (an empty one where there is none yet).
                    if (userId != User.current().id) BasicText(stringResource(R.string.message), Modifier.semantics { UiCallbackDispatcher(21)(this) }.clickable {
                        // The result is cast to ConversationData before the chat opens; failures
                        // go to SwitchCallbackConsumer(21).
                        NetworkPresenter.getPairConversations(userId, CallbackDispatcher(20) { PairConversationDetailFragment.launchForPartialConversation(it as ConversationData) }, SwitchCallbackConsumer(21))
                    })
                    // The mini bio in the app's text view; leaving the screen clears its listeners.
                    AndroidView({ ProfileScreenActions(13)(it) as CustomTextView }, Modifier.semantics { UiCallbackDispatcher(15)(this) }, { ProfileScreenActions(14)(it) }, { ProfileScreenActions(15)(it) }) { it.setText(R.string.mini_bio)
                        // One's own bio is written with a tap.
                        if (userId == User.current().id) it.setOnClickListener { app.dispatch3.ActionDispatcher(PromptData(getString(R.string.mini_bio)), 24).run() } }
                    BasicText(stringResource(R.string.about_me), Modifier.semantics { UiCallbackDispatcher(17)(this) })
                    BasicText(stringResource(R.string.personal_links), Modifier.semantics { UiCallbackDispatcher(16)(this) })
                    BasicText(stringResource(R.string.events), Modifier.semantics { UiCallbackDispatcher(20)(this) })
                    BasicText(stringResource(R.string.spaces), Modifier.semantics { UiCallbackDispatcher(23)(this) })
                    // clickable is enabled only on one's own profile, so only there does a tap
                    // open UserLevelFragment.
                    BasicText(stringResource(R.string.ambassador), Modifier.semantics { UiCallbackDispatcher(28)(this) }.clickable(userId == User.current().id) { UserLevelFragment().show() })
                    BasicText(stringResource(R.string.referred_by), Modifier.semantics { UiCallbackDispatcher(29)(this) })
                    // Unlike the rows above it, this row's semantics come from
                    // ProfileScreenActions(0).
                    BasicText(stringResource(R.string.referred_members), Modifier.semantics { ProfileScreenActions(0)(this) })
                }
            }
        })
        if (userId != User.current().id) addView(TextView(context).apply {
            setText(R.string.find_similarities)
            // The similarities text goes to the view model through CallbackDispatcher2 kind 10
            // first, then replaces this row's label; errors show in a dialog.
            setOnClickListener { NetworkPresenter.getSimilarities(userId, { CallbackDispatcher2(viewModel, 10).accept(it); text = it }, DialogUtil::showError) }
        })
        // Gifts opens for any profile and passes the id on under the same "user_id" key.
        addView(TextView(context).apply { setText(R.string.gifts); setOnClickListener { FragmentNavigator.showFragment(ReceivedGiftsFragment().apply { arguments = bundleOf("user_id" to userId) }) } })
        // The dialog's userId is set after it is built and before show.
        if (userId != User.current().id) addView(TextView(context).apply { setText(R.string.send_gift); setOnClickListener { SendGiftDialog {}.also { it.userId = userId }.show(parentFragmentManager, null) } })
        addView(TextView(context).apply { setText(R.string.back); setOnClickListener { ProfileScreenThunks(19)() } })
        if (userId == User.current().id) addView(TextView(context).apply { setText(R.string.settings_title); setOnClickListener { ProfileScreenThunks(14)() } })
        // Another's profile also offers Unblock.
        if (userId != User.current().id) addView(TextView(context).apply {
            setText(R.string.unblock)
            // Only the id is wrapped in PersonThinData, and the action passed with it does
            // nothing.
            setOnClickListener { DeferredAction(PersonThinData(userId), MNAction {}, 6).run() }
        })
    }

    /**
     * Starts as Loading; onViewCreated replaces it with Success once the person arrives.
     */
    var person: PersonState by mutableStateOf(PersonState.Loading)
    /**
     * The factory comes from ProfileScreenThunks(24), and the cast fails unless it returns a
     * ViewModelProvider.Factory.
     */
    val viewModel by viewModels<ProfileFragmentModel> { ProfileScreenThunks(24)() as ViewModelProvider.Factory }

    // The member and their extra details load with the screen; the member's name replaces the id.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A successful extra-details load is passed to the view model through DispatchAction kind
        // 7; failures go to SwitchCallbackConsumer(17).
        NetworkPresenter.getSupplementalData(userId, { DispatchAction(viewModel, 7).run() }, SwitchCallbackConsumer(17))
        NetworkPresenter.getPerson(userId, {
            ((view as LinearLayout).getChildAt(0) as TextView).text = it.name
            // person is assigned inside also, before ProfileScreenLambda kind 4 runs with the same
            // Success, so the composition and the lambda get one state.
            ProfileScreenLambda(lifecycleScope, PersonState.Success(it).also { person = it }, 4)()
        }, CallbackConsumer(27))
        // The member's spaces, each opening on a tap.
        NetworkPresenter.getMemberSpaces(userId, { spaces ->
            for (space in spaces) (view as LinearLayout).addView(TextView(view.context).apply {
                // Rows are appended after everything built in onCreateView, in the order the
                // backend lists them. Spaces and badges each add below whatever is already there,
                // so their rows fall in the order the two loads finish.
                text = space.name
                // Each listener captures its own space and passes it, with lifecycleScope, to
                // ProfileScreenLambda kind 3.
                setOnClickListener { ProfileScreenLambda(lifecycleScope, space, 3)() }
            })
        }, CallbackConsumer(27))
        // The member's badges, each showing its details on a tap.
        NetworkPresenter.getMemberBadges(userId, { badges ->
            for (badge in badges) (view as LinearLayout).addView(TextView(view.context).apply { text = badge.name; setOnClickListener { LambdaDispatcher(26)(badge.id) } })
        }, CallbackConsumer(27))
    }

    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object {
        @JvmStatic
        fun create(userId: Long) = ProfileFragment().apply { arguments = bundleOf("user_id" to userId) }
    }
}
