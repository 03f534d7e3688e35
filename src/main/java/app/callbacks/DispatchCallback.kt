/*
 * Runs one of many small, unrelated actions against a single target object, chosen by an integer
 * fixed at construction. The actions include binding view bindings to component root views,
 * reading fragment arguments with defaults, building view-model factories and an adapter, applying
 * realtime video updates to feed cards, and logging an analytics click. The class holds only the
 * target and the case number, so each invoke reruns the selected branch and nothing is cached
 * between calls. The caller must pair each case number with a target of the type that branch casts
 * to.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope

import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.models.spaces.about.FlexSpaceAboutSpace
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.course.data.Course
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.data.models.User
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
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
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.FullTableOfContentsPopup
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.location.screens.LocationDrilldownFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.features.quiz.components.QuizResultsComposite
import com.syrino.android.features.quiz.components.QuizResultsComponentBinder
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.quiz.components.QuizResultsModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.screens.QuizQuestionFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterItem
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterItem
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterItem
import com.syrino.android.ui.components.subcomponent.title.IconGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.RichGutterItem
import com.syrino.android.ui.components.subcomponent.title.TextGutterItem
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.views.IconView

/**
 * Shared callback body; [caseId] selects which action runs against [target].
 */
class DispatchCallback(
	private val target: Any,
	private val caseId: Int
) : Function0<Any?> {
	/**
	 * The return type is Any? because each branch yields something different, such as a view
	 * binding, a model, a factory, an adapter or Unit, so callers cast the result to what their
	 * case produces.
	 */
	override fun invoke(): Any? {
		// Every branch uses a checked `as` cast, so a target of the wrong type throws
		// ClassCastException. Case numbers 0 to 28 are listed, and every other value, including
		// negatives, falls through to the else branch.
		return when (caseId) {
			// ViewBinding.bind looks up the binding's views inside the component's existing root
			// view rather than inflating new ones.
			0 -> ComponentTableOfContentItemBinding.bind((target as TableOfContentItemComponent).rootView)
			1 -> {
				val model = target as ProfilePreviewDialogModel
				// handlePerson runs only when person is non-null; a null person makes this case a
				// no-op that still returns Unit.
				model.person?.let { model.handlePerson(it) }
				Unit
			}
			2 -> TitleGutterAvatarBinding.bind((target as AvatarGutterItem).rootView)
			3 -> TitleGutterBadgeBinding.bind((target as BadgeGutterItem).rootView)
			4 -> TitleGutterButtonBinding.bind((target as ButtonGutterItem).rootView)
			5 -> TitleGutterIconBinding.bind((target as IconGutterItem).rootView)
			6 -> TitleGutterPersonBinding.bind((target as PersonGutterItem).rootView)
			7 -> TitleGutterRichBinding.bind((target as RichGutterItem).rootView)
			8 -> TitleGutterTextBinding.bind((target as TextGutterItem).rootView)
			9 -> TitleGutterToggleBinding.bind((target as ToggleGutterItem).rootView)
			10 -> FlexSpaceAboutSpace((target as AboutFlexSpaceFragment).getArgumentSafe("space", FlexSpace.EMPTY))
			11 -> (target as FullTableOfContentsPopup).getArgumentSafe("course", Course.EMPTY)
			12 -> ComponentEventRsvpBinding.bind((target as EventRSVPComponent).rootView)
			13 -> {
				val dialog = target as ProfilePreviewDialog
				// The dismiss callback is invoked before the dialog is dismissed, so it runs while
				// the dialog is still showing.
				dialog.onDismiss.invoke()
				dialog.dismiss()
				Unit
			}
			14 -> ComponentTextBinding.bind((target as TextComponent).rootView)
			15 -> (target as AboutMeSuggestionFragment).getArgumentSafe("questions", AboutMeQuestions())
			16 -> ComponentPollPercentageLayoutBinding.bind((target as PollPercentageComponent).rootView)
			17 -> {
				// The member id is converted to a string because the event model takes objectId as
				// text.
				ClickAnalyticsEventModel(
					clickEvent = ClickEvent.MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST,
					objectType = ObjectType.USER,
					objectId = (target as MemberData).id.toString()
				).logEvent()
				Unit
			}
			18 -> {
				val model = target as ProfileEditFragmentModel
				// The result handle from showing the location picker is stored on the edit model,
				// replacing any earlier one.
				model.locationResult = FragmentNavigator.showFragmentForResult(LocationDrilldownFragment())
				Unit
			}
			19 -> CustomFieldsDrilldownFragmentModel.Factory(
				(target as CustomFieldsDrilldownFragment).getArgumentSafe("custom_field", CustomField.EMPTY)
			)
			20 -> ComponentQuizAnswerBinding.bind((target as QuizAnswerComponent).rootView)
			21 -> {
				val composite = target as QuizResultsComposite
				// The adapter is tied to the composite's lifecycleScope and context. The
				// composite's model must be a QuizResultsModel, or the cast throws.
				val adapter = ComponentAdapter.create(
					composite.lifecycleScope, SimpleIndexablePageableModel(
						(composite.model as QuizResultsModel).data
					), composite.viewContext
				)
				// The binder is registered before the adapter is returned, so the caller gets an
				// adapter that can already render quiz result rows.
				adapter.registerComponentBinder(QuizResultsComponentBinder(composite))
				adapter
			}
			// Wraps a newly created IconView in a ViewComponent, built with the item component's
			// view context.
			22 -> ViewComponent(
				IconView((target as QuizResultsItemComponent).viewContext)
			)
			23 -> {
				val data = target as VideoThumbnailCapturedData
				val externalAssetId = data.externalAssetId
				// Every cached card is scanned, so all post cards whose main video has this
				// external asset id are updated, not just the first one. The cast inside forEach
				// is needed because the type check in filter does not carry over into the next
				// lambda.
				Feed.cards.values.filter {
					it is PostCard && it.mainVideoExternalAssetId == externalAssetId
				}.forEach { (it as PostCard).updateFromRealtime(data) }
				Unit
			}
			24 -> {
				val data = target as VideoTranscodingFinishedData
				// Only the one post found by id is updated; if no card has that id, nothing
				// happens and no toast is shown.
				Feed.findPostCard(data.postId)?.let {
					it.updateFromRealtime(data)
					// The success toast appears only for the post's own creator, and only when the
					// status string is exactly "complete". Other statuses still update the card
					// but show nothing.
					if(data.creatorId == User.current().id && data.assetStatus == "complete") {
						ToastUtil.showSuccess(R.string.video_ready)
					}
				}
				Unit
			}
			// This case returns whatever refreshFeed returns for the given feed instance.
			25 -> FeedInstance.refreshFeed(target as FeedInstance)
			26 -> AutomationOnScreenViewModel.Factory(
				(target as AutomationOnScreenDialog).getArgumentSafe("triggerData", AutomationDialogTriggeredData())
			)
			27 -> (target as QuizFragment).getArgumentSafe("quiz_questions", CourseItemCard.empty())
			// Null arguments fall back to 0, and Bundle.getInt also returns 0 when the "position"
			// key is absent, so both cases give position 0.
			28 -> (target as QuizQuestionFragment).arguments?.getInt("position") ?: 0
			else -> ComponentExternalOnboardingFooterBinding.bind((target as ExternalOnboardingFooterComponent).rootView)
		}
	}
}
