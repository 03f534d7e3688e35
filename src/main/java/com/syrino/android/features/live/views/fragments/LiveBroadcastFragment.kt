package com.syrino.android.features.live.views.fragments

import app.actions.ActionRunner
import app.actions.SettingsActionRunner
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.features.chat.data.Conversation
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import conversationactions.ConversationReadyAction
import timber.log.Timber
import androidx.fragment.app.viewModels
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.ui.fragments.MBFragment
import android.view.View
import android.widget.TextView
import app.lambdas2.SwitchLambda
import app.lambdas4.ConsumerAdapter
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.ui.dialogs.SmallDialogBuilder

/** The screen of a live broadcast. */
class LiveBroadcastFragment : MBFragment() {
    val viewModel by viewModels<LiveBroadcastViewModel>()
    var onAudioPermissionSucceeded = false
    // The meeting joined; the meeting service itself is not part of the app.
    var meeting: ChimeMeetingData? = null

    // Joining a loaded live space, the member hears first whether it is recorded: Join asks for the microphone, Leave goes back.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (Spaces.cached[getArgumentSafe("space_id", 0L)] as? LiveSpace)?.let { viewModel.liveSpace = it; SmallDialogBuilder().also { b -> SwitchLambda(this, it.name, 23)(b) }.show() }
    }

    fun requestAudioPermission() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
    }

    fun joinMeeting(meeting: ChimeMeetingData) {
        this.meeting = meeting
    }

    var conversation: Conversation? = null
        private set
    var isChatShown = false

    fun setConversation(conversation: Conversation) {
        this.conversation = conversation
    }

    var liveSpeakerAdapter: LiveSpeakerAdapter? = null
    var isLocalSpeaker = false
    // Whether the controls show a speaker's buttons; updateControls() matches them to isLocalSpeaker.
    var showsSpeakerControls = false

    fun updateControls() {
        showsSpeakerControls = isLocalSpeaker
    }

    val exitAction = SettingsActionRunner(4)
    val contentContainer by lazy { ContainerComponent() }
    val broadcastViewModel = BroadcastViewModel()
    // A change of the broadcast's state brings the controls up to date.
    val propertyChangedCallback = MNAction { updateControls() }
    var isLive = false

    fun onSetupTitle() {
        activity?.setTitle(R.string.live_broadcast_title)
    }

    fun updateUi(live: Boolean) {
        isLive = live
        updateControls()
    }

    fun startMeeting(meeting: ChimeMeetingData, asHost: Boolean) {
        ActionRunner(this, meeting, asHost, 4).run()
        isLocalSpeaker = asHost
        updateControls()
    }

    // The member may speak: the loading overlay goes and the controls are a speaker's.
    fun becomeLocalSpeaker(loading: LiveBroadcastLoadingModel) = ChatFragmentAction(loading, this, 25).run()

    // Leaves the broadcast for the page at url.
    fun exitTo(url: String) = ChatFragmentAction(this, url, 26).run()

    fun clearContent(onDone: MNAction) = ChatFragmentAction(this, onDone, 27).run()

    // Sets the broadcast up and starts meeting as its host.
    fun setUp(meeting: ChimeMeetingData) = ChatFragmentAction(this, meeting, 28).run()

    // Chat loads the conversation of the live space and shows it; Members opens who is in the broadcast.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.live_broadcast_title) })
        // How many speakers are on stage.
        val speakers = TextView(context).also(::addView)
        NetworkPresenter.getLiveAttendees(getArgumentSafe("space_id", 0L), ConsumerAdapter(24, MNConsumer { speakers.text = getString(R.string.speakers_count, (it as List<*>).size) }), { Timber.w(it.message) })
        val spaceId = arguments?.getLong("space_id")
        addView(Button(context).apply { setText(R.string.settings_chat); setOnClickListener {
            NetworkPresenter.getConversations({ it.firstOrNull { c -> c.liveSpaceId == spaceId }?.let { c -> SwitchCallbackConsumer(this@LiveBroadcastFragment, ConversationReadyAction(this@LiveBroadcastFragment), 25).accept(Conversation(c)) } }, { Timber.w(it.message) })
        } })
        addView(Button(context).apply { setText(R.string.members); setOnClickListener {
            LiveSpaceParticipantsFragment().show()
        } })
    }
}
