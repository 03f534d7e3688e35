package app.lambda.adapters

import app.contacts.ContactListConsumer
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.models.Tag
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.models.GlobalLiveSpaces
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.testing.AppRule
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DispatchingConsumerTest {
    @get:Rule val app = AppRule()

    @Test
    fun contactsKeepOneAPhoneNumberByName() {
        val target = ContactListConsumer()
        DispatchingConsumer(target, 4).accept(listOf(ContactBody("Zoe", "555 1234"), ContactBody("Al", "5551234"), ContactBody("Bo", "1")))
        assertEquals(listOf("Bo", "Zoe"), target.contacts.map { it.name })
    }

    @Test
    fun modelsTakeTheirNewState() {
        val activity = app.startMainActivity()
        val gallery = GlobalLiveGalleryComponent().apply { containerView = View(activity) }
        DispatchingConsumer(gallery, 9).accept(true)
        assertTrue(gallery.model.isCollapsed)
        val setup = LiveBroadcastMediaSetupComposite(View(activity))
        DispatchingConsumer(setup, 11).accept(42.9)
        assertEquals(42, setup.progressComponent.model.currentProgress)
        val fragment = ExternalSelectWalletFragment(object : com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy() {}).apply { viewModel.footerModel = ExternalOnboardingFooterModel() }
        val wallet = Wallet(7)
        DispatchingConsumer(fragment, 13).accept(wallet)
        assertEquals(wallet, ExternalOnboarding.userCredentials.selectedWallet)
        assertTrue(fragment.viewModel.footerModel!!.isNextButtonEnabled)
        val pager = CommentPagerComponent(activity).apply { (model as CommentPagerModel).isBusy = true }
        DispatchingConsumer(pager, 18).accept(com.syrino.android.app.network.CommandError("No comments"))
        assertFalse((pager.model as CommentPagerModel).isBusy)
        val container = ContainerComponent().apply { (model as ContainerModel).show() }
        DispatchingConsumer(container, 26).accept(null)
        assertFalse((container.model as ContainerModel).isVisible)
        val spaces = GlobalLiveSpaces()
        DispatchingConsumer(spaces, 29).accept(listOf("a", "b"))
        assertEquals(2, spaces.size)
        DispatchingConsumer(Tag(1, "Garden"), 19).accept(null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
