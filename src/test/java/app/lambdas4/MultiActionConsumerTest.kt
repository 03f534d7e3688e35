/*
 * Triggers many callback paths against seeded backend responses, then polls a check for each one.
 * The paths cover a network switch, live space and segment refresh, chat refresh and fetch,
 * upcoming events, camera mirroring, wallet purchase and creation, and two conversation title
 * actions. Actions created by k(n) add n to the shared set r, and the consumer t adds whatever it
 * receives, so the checks can see which callbacks ran.
 */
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
import org.robolectric.shadows.ShadowDialog

class MultiActionConsumerTest : AppTest() {
    @Test
    fun kindsReachTheirEffects() {
        val a = app.startMainActivity(); app.backend.paid = true
        // Each entry maps a backend path to the JSON the fake backend returns for it.
        mapOf("networks/8" to """{"id": 8}""", "live_spaces/5" to """{"hasViewers": true}""", "segments/6" to """{"title": "VIP"}""",
            "conversations/4" to """{"title": "New"}""", "spaces/5/upcoming_event_instances" to """{"items": [{"event": {"id": 9}}]}""",
            "spaces/3/upcoming_event_instances" to """{"items": []}"""
        ).forEach { app.backend.put(it.key, it.value) }
        val r = mutableSetOf<Any?>()
        fun k(k: Int) = MNAction { r += k }
        val t = MNConsumer<Any?> { r += it }
        App.switchToNetwork(a, 8) {}
        val v = LiveSpaceImpl(LiveSpaceData(5)).apply { refresh(k(7), t) }
        val s = SegmentImpl(6).apply { refresh(k(8), t) }
        val chat = Conversation(ConversationData(4, 0, "T", null).apply { type = "group" }).apply { refresh(t) {} }
        Conversations.getOrFetch(a, 4, null, { r += it.title }) {}
        FlexSpaceEventImpl(5).fetchUpcomingEvent(k(19), t)
        // Space 6 has no seeded response, so its second callback runs and adds 20.
        FlexSpaceEventImpl(6).fetchUpcomingEvent(k(0)) { r += 20 }
        // Space 3 returns an empty list: its action still adds -19, yet nothing is cached for 3.
        FlexSpaceEventImpl(3).fetchUpcomingEvent(k(-19), t)
        val d = MediaDevice("", MediaDeviceType.VIDEO_FRONT_CAMERA)
        // Selecting the front camera device and passing it to the returned consumer turns on
        // mirroring, which check 17 reads.
        val m = LiveBroadcastMediaSetupComposite(View(a)).apply { onCameraSelected(DropdownModel("", listOf(), { it }).apply { selectItem(d) }).accept(d) }
        val c = LegacyInternalWalletConfirmationFragment(ConfirmWalletModel(BundleData(1), PlanData(), Wallet(3))).confirmWalletComposite
        // The confirm click posts a purchase for bundle 1 and leaves both busy flags cleared.
        c.confirmButton.signalClick()
        // Adding a wallet runs k(26) and leaves walletsList empty afterwards.
        val w = WalletManagementFragment().walletsListComposite.model.apply { walletsList += Wallet(1); onAddWalletHandler!!.accept(CreateWalletBody(""), k(26)) }
        val l = ConversationListFragment().apply { onTitleAction.accept(IconGutterModel(0)) }
        // The detail fragment reads the chat from its arguments; its more click opens a dialog,
        // which check 28 looks for.
        BaseConversationDetailFragment().apply { arguments = bundleOf("conversation" to chat) }.onTitleMoreClick.accept(IconGutterModel(0))
        // The keys only label each waitFor message. Each check is polled separately, so the
        // effects may finish in any order.
        mapOf<Int, () -> Boolean>(0 to { Network.current().id == 8L }, 7 to { v.hasViewers && 7 in r }, 8 to { s.title == "VIP" && 8 in r },
            10 to { chat.title == "New" }, 11 to { "New" in r }, 19 to { IndicatorsRepository.upcomingEvents[5]?.id == 9L && 19 in r && -19 in r && 3L !in IndicatorsRepository.upcomingEvents },
            20 to { 20 in r }, 17 to { m.getModel().isCameraMirrored() && m.mirrorCheckBox.model.isChecked },
            1 to { app.backend.get("bundles/1/purchases") != null && !c.model.isBusy && !c.confirmButton.isBusy },
            26 to { w.walletsList.isEmpty() && 26 in r },
            29 to { l.isRefreshIndicatorShown && l.titleModel.isPrimaryRightGone }, 28 to { ShadowDialog.getLatestDialog().isShowing }
        ).forEach { (k, ok) -> waitFor("kind $k", ok) }
    }
}
