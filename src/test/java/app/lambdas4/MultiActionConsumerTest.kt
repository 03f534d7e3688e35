package app.lambdas4

import android.view.View
import androidx.core.os.bundleOf
import com.amazonaws.services.chime.sdk.meetings.device.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.spaces.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.chat.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.web3.components.*
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.web3.screens.*
import com.syrino.android.testing.*
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MultiActionConsumerTest {
    @get:Rule val app = AppRule()

    @Test
    fun kindsReachTheirEffects() {
        val a = app.startMainActivity()
        mapOf("networks/8" to """{"id": 8}""", "live_spaces/5" to """{"hasViewers": true}""", "segments/6" to """{"title": "VIP"}""",
            "conversations/4" to """{"id": 4, "title": "New"}""", "spaces/5/upcoming_event_instances" to """{"items": [{"event": {"id": 9}}]}"""
        ).forEach { app.backend.put(it.key, it.value) }
        val ran = mutableSetOf<Any?>()
        fun act(k: Int) = MNAction { ran += k }
        val take = MNConsumer<Any?> { ran += it }
        App.switchToNetwork(a, 8) {}
        val live = LiveSpaceImpl(LiveSpaceData(5)).apply { refresh(act(7), take) }
        val segment = SegmentImpl(6).apply { refresh(act(8), take) }
        val chat = Conversation(ConversationData(4, 0, "T", null).apply { type = "group" }).apply { refresh(take) {} }
        Conversations.getOrFetch(a, 4, null, { ran += it.title }) {}
        FlexSpaceEventImpl(5).fetchUpcomingEvent(act(19), take)
        FlexSpaceEventImpl(6).fetchUpcomingEvent(act(0)) { ran += 20 }
        val d = MediaDevice("", MediaDeviceType.VIDEO_FRONT_CAMERA)
        val setup = LiveBroadcastMediaSetupComposite(View(a)).apply { onCameraSelected(DropdownModel("", listOf(), { it }).apply { selectItem(d) }).accept(d) }
        val confirm = LegacyInternalWalletConfirmationFragment(ConfirmWalletModel(BundleData(1), PlanData(), Wallet(3))).confirmWalletComposite
        confirm.confirmButton.signalClick()
        val wallets = WalletManagementFragment().walletsListComposite.model.apply { walletsList += Wallet(1); onAddWalletHandler!!.accept(CreateWalletBody(""), act(26)) }
        val pick = LegacyInternalSelectWalletFragment().also { MultiActionConsumer(it, act(24), 24).accept(Wallet()) }
        val chats = ConversationListFragment().apply { onTitleAction.accept(IconGutterModel(0)) }
        BaseConversationDetailFragment().apply { arguments = bundleOf("conversation" to chat) }.onTitleMoreClick.accept(IconGutterModel(0))
        mapOf<Int, () -> Boolean>(0 to { Network.current().id == 8L }, 7 to { live.hasViewers && 7 in ran }, 8 to { segment.title == "VIP" && 8 in ran },
            10 to { chat.title == "New" }, 11 to { "New" in ran }, 19 to { IndicatorsRepository.upcomingEvents[5]?.id == 9L && 19 in ran },
            20 to { 20 in ran }, 17 to { setup.getModel().isCameraMirrored() && setup.mirrorCheckBox.model.isChecked },
            1 to { app.backend.get("bundles/1/purchases") != null && !confirm.model.isBusy && !confirm.confirmButton.isBusy },
            26 to { wallets.walletsList.isEmpty() && 26 in ran }, 24 to { 24 in ran && !pick.nextButton.model.isEnabled },
            29 to { chats.isRefreshIndicatorShown && chats.titleModel.isPrimaryRightGone }, 28 to { ShadowDialog.getLatestDialog().isShowing }
        ).forEach { (k, ok) -> waitFor("kind $k", ok) }
    }
}
