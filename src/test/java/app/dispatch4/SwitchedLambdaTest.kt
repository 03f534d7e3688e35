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
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachment
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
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
        // Each component's binding and its view.
        listOf(
            ImageAttachmentComponent(c).let { it.binding to it.rootView },
            InternalMembershipStatusStepComponent(c).let { it.binding to it.rootView },
            PollChoiceComponent(c).let { it.binding to it.rootView },
            CollectionLinkAttachmentComponent(CollectionLinkAttachmentModel(CollectionLinkAttachment("u", 1))).let { it.binding to it.rootView },
            EventLinkAttachmentDefaultComponent(EventLinkAttachmentModel(link)).let { it.binding to it.rootView },
            EventLinkAttachmentSmallComponent(EventLinkAttachmentModel(link)).let { it.binding to it.rootView },
            ExternalLinkAttachmentDefaultComponent(ExternalLinkAttachmentModel(link)).let { it.binding to it.rootView },
            ExternalLinkAttachmentSmallComponent(ExternalLinkAttachmentModel(link)).let { it.binding to it.rootView },
            InternalLinkAttachmentDefaultComponent(InternalLinkAttachmentModel(link)).let { it.binding to it.rootView },
            InternalLinkAttachmentSmallComponent(InternalLinkAttachmentModel(link)).let { it.binding to it.rootView },
            PlanLinkAttachmentDefaultComponent(c).let { it.binding to it.rootView },
            PlanLinkAttachmentSmallComponent(c).let { it.binding to it.rootView },
            BundleCardComponent(c).let { it.binding to it.rootView },
            PollLinkAttachmentDefaultComponent(c).let { it.binding to it.rootView },
            PollLinkAttachmentSmallComponent(c).let { it.binding to it.rootView },
        ).forEach { (binding, view) -> assertSame(view, binding!!.javaClass.getMethod("getRoot").invoke(binding)) }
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
