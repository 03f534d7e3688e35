package app.callbacks

import org.robolectric.RobolectricTestRunner
import com.syrino.android.databinding.ComponentEventRsvpBinding
import com.syrino.android.databinding.ComponentExternalOnboardingFooterBinding
import com.syrino.android.databinding.ComponentPollPercentageLayoutBinding
import com.syrino.android.databinding.ComponentQuizAnswerBinding
import com.syrino.android.databinding.ComponentTableOfContentItemBinding
import com.syrino.android.databinding.ComponentTextBinding
import com.syrino.android.databinding.TitleGutterAvatarBinding
import com.syrino.android.databinding.TitleGutterBadgeBinding
import com.syrino.android.databinding.TitleGutterButtonBinding
import com.syrino.android.databinding.TitleGutterIconBinding
import com.syrino.android.databinding.TitleGutterPersonBinding
import com.syrino.android.databinding.TitleGutterRichBinding
import com.syrino.android.databinding.TitleGutterTextBinding
import com.syrino.android.databinding.TitleGutterToggleBinding
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.testing.AppRule
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class DispatchCallbackTest {
    @get:Rule val app = AppRule()

    // Each component's lazy binding is bound to that component's own root view.
    @Test
    fun bindingKindsBindTheComponentRoot() {
        listOf(
            TableOfContentItemComponent().let { Pair(it.rootView, (it.binding as ComponentTableOfContentItemBinding).root) },
            AvatarGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterAvatarBinding).root) },
            BadgeGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterBadgeBinding).root) },
            ButtonGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterButtonBinding).root) },
            IconGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterIconBinding).root) },
            PersonGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterPersonBinding).root) },
            RichGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterRichBinding).root) },
            TextGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterTextBinding).root) },
            ToggleGutterItem().let { Pair(it.rootView, (it.binding as TitleGutterToggleBinding).root) },
            EventRSVPComponent().let { Pair(it.rootView, (it.binding as ComponentEventRsvpBinding).root) },
            TextComponent(TextModel()).let { Pair(it.rootView, (it.binding as ComponentTextBinding).root) },
            PollPercentageComponent().let { Pair(it.rootView, (it.binding as ComponentPollPercentageLayoutBinding).root) },
            QuizAnswerComponent().let { Pair(it.rootView, (it.binding as ComponentQuizAnswerBinding).root) },
            ExternalOnboardingFooterComponent().let { Pair(it.rootView, (it.binding as ComponentExternalOnboardingFooterBinding).root) },
        ).forEach { (root, bound) -> assertSame(root, bound) }
    }
}
