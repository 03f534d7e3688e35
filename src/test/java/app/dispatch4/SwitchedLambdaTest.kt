package app.dispatch4

import androidx.core.os.bundleOf
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.attachments.LinkAttachment
import com.syrino.android.features.media.attachments.link.collection.*
import com.syrino.android.features.media.attachments.link.event.*
import com.syrino.android.features.media.attachments.link.external.*
import com.syrino.android.features.media.attachments.link.internal.*
import com.syrino.android.features.media.attachments.link.plan.*
import com.syrino.android.features.media.attachments.link.poll.*
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepComponent
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.contexts.MBApplication
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchedLambdaTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun componentBindingsWrapTheComponentsOwnView() {
        val c = MBApplication.instance
        val link = LinkAttachment("u")
        // Each component's binding wraps its view.
        listOf<Any>(
            ImageAttachmentComponent(c),
            InternalMembershipStatusStepComponent(c),
            PollChoiceComponent(c),
            CollectionLinkAttachmentComponent(CollectionLinkAttachmentModel(CollectionLinkAttachment("u", 1))),
            EventLinkAttachmentDefaultComponent(EventLinkAttachmentModel(link)),
            EventLinkAttachmentSmallComponent(EventLinkAttachmentModel(link)),
            ExternalLinkAttachmentDefaultComponent(ExternalLinkAttachmentModel(link)),
            ExternalLinkAttachmentSmallComponent(ExternalLinkAttachmentModel(link)),
            InternalLinkAttachmentDefaultComponent(InternalLinkAttachmentModel(link)),
            InternalLinkAttachmentSmallComponent(InternalLinkAttachmentModel(link)),
            PlanLinkAttachmentDefaultComponent(c),
            PlanLinkAttachmentSmallComponent(c),
            BundleCardComponent(c),
            PollLinkAttachmentDefaultComponent(c),
            PollLinkAttachmentSmallComponent(c),
        ).forEach {
            val binding = it.javaClass.getMethod("getBinding").invoke(it)
            assertSame(it.javaClass.getMethod("getRootView").invoke(it), binding.javaClass.getMethod("getRoot").invoke(binding))
        }
    }

    @Test
    fun fragmentArgumentsFallBackToTheirDefaults() {
        val space = FlexSpace(5)
        assertSame(space, ExpiredSubscriptionPopup().apply { arguments = bundleOf("space" to space) }.space)
        assertSame(FlexSpace.EMPTY, ExpiredSubscriptionPopup().space)
        assertEquals(AnalyticsContext::class.java, GifPickerPopup().analyticsContext!!.javaClass)
    }

    @Test
    fun supportUseIsSavedToTheMember() {
        app.backend
        AppSession.user = User(UserData(1, "Test Member", 7))
        SwitchedLambda(object : SubscriptionHandler {}, 21)()
        waitFor("the commit") { User.current().changes.isEmpty() }
        assertEquals(true, app.backend.get("/me")!!.asJsonObject["usedIntercom"].asBoolean)
    }
}
