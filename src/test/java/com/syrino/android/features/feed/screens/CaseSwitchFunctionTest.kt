/*
 * Collects small checks: a feed support row, a binding and an about header, image decoding through
 * CaseSwitchFunction, a screening-questions view event and a dialog's dismiss callback. Native
 * graphics mode lets Bitmap really compress and decode images, which the decoder check depends on.
 * The decoder and screening checks need no activity.
 */
package com.syrino.android.features.feed.screens

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import coil.decode.*
import coil.request.Options
import coil.size.Size
import com.syrino.android.app.analytics.*
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.testing.*
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.fragments.BaseAboutFragment
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaseSwitchFunctionTest : AppTest() {
    private val ctx get() = MBApplication.instance

    @Test
    fun supportRow() {
        val fragment = MemberFeedFragment()
        app.startMainActivity().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // The unread count is set on the test client before the model is read, so indicatorCount
        // shows 3.
        IntercomUtil.client.unreadConversationCount = 3
        val model = fragment.supportButton.model
        assertEquals("Contact Support", model.title.get(ctx))
        assertEquals(3, model.indicatorCount)
        model.onClickHandler()
        // The click presents support asynchronously, so the test waits for the presentation count
        // to reach one.
        waitFor("support") { IntercomUtil.client.presentedCount == 1 }
    }

    @Test
    fun bindingsAndAboutHeader() {
        StoryComponent().run { assertSame(rootView, binding.root) }
        val header = BaseAboutFragment().header
        assertEquals(1, header.cornerStyle)
        assertEquals(Color.WHITE, (header.rootView.background as ColorDrawable).color)
    }

    @Test
    fun decoders() {
        val png = Buffer()
        // A 40 by 20 PNG is written into an okio Buffer so it can be read as an ImageSource.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        val options = Options(ctx, size = Size(20, 10))
        // Kind 5 runs the BitmapFactory decoder and returns its DecodeResult; png.copy() leaves
        // the original buffer unread for the GIF case below.
        val result = CaseSwitchFunction(BitmapFactoryDecoder(ImageSource(png.copy(), ctx), options), 5)() as DecodeResult
        assertEquals(20, (result.drawable as BitmapDrawable).bitmap.width)
        // The requested 20 by 10 size halves each side of the 40 by 20 image, so the result is
        // sampled down to width 20.
        assertTrue(result.isSampled)
        // Both cases must throw IllegalStateException: a single byte of text is not an image, and
        // the PNG given to the GIF decoder with kind 6 is not a GIF.
        for ((decoder, kind) in listOf(BitmapFactoryDecoder(ImageSource(Buffer().writeUtf8("x"), ctx), options) to 5,
                GifDecoder(ImageSource(png, ctx), options) to 6))
            assertThrows(IllegalStateException::class.java) { CaseSwitchFunction(decoder, kind)() }
    }

    @Test
    fun screeningViewEvent() {
        // Builds the questions model for a strategy with no questions and reads only its
        // view-screen event.
        fun model(s: ExternalOnboardingStrategy) = ExternalScreeningQuestionsFragmentModel(s.createStrategyInstance(), listOf()).viewScreenModel
        val event = model(ExternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL) as ViewScreenAnalyticsEventModel
        assertEquals(ViewScreenEvent.PRIVATE_SCREENING_QUESTIONS, event.viewScreenEvent)
        // NONE gives no view event at all.
        assertNull(model(ExternalOnboardingStrategy.NONE))
    }

    @Test
    fun dialogDismiss() {
        val dialog = BaseSmallDialog()
        dialog.show(app.startMainActivity().supportFragmentManager, null)
        idle()
        var open = false
        // Records whether the dialog was still added when the callback ran, so open being true
        // shows onDismiss ran before removal.
        dialog.onDismiss = { open = dialog.isAdded }
        dialog.close()
        idle()
        assertTrue(open)
        assertFalse(dialog.isAdded)
    }
}
