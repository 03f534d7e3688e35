/*
 * Base for settings screens whose body is built in code. onCreateView makes a title text above a
 * vertical body, wrapped in a ScrollView when canBodyScroll allows, and onViewCreated then runs
 * the three subclass hooks. Subclasses add rows with addButton, addLabeledSwitch, addSpacer and
 * addBodyComponent, which all append to the same body, so rows appear in call order. Helpers
 * touching titleView, body or bodyContainer need onCreateView to have run, as those are lateinit
 * and set only there.
 */
package com.syrino.android.features.settings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Space
import android.widget.Switch
import app.settings.actions.SettingsActionConsumer
import app.settings.actions.SettingsCallbackConsumer
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.models.view.BadgeModel

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import kotlinx.coroutines.launch
import com.syrino.android.ui.fragments.MBFragment
import app.lambdas3.ActionDispatcher
import app.handlers2.DispatchConsumer
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A settings screen: a title above a body of components. Once its view exists, onSetupContainer,
 * onSetupComponents and onRender run in turn.
 */
abstract class BaseSettingsFragment<T : BaseSettingsFragment<T>> : MBFragment(), SubscriptionHandler
{
	private lateinit var titleView: TextView
	// Reading this before onCreateView throws, since titleView is unset until then.
	val title: CharSequence get() = titleView.text
	val titleComponent by lazy { ActionDispatcher(this, 12)() as TitleComponent }
	private lateinit var body: LinearLayout
	// The body itself, or the scroll view around it when the body scrolls.
	private lateinit var bodyContainer: View

	// requireContext throws once the fragment is detached, so the body helpers work only while
	// attached.
	override val viewContext: Context
		get() = requireContext()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		// A tap on the title hands a new TextGutterModel to the fragment's dispatcher.
		titleView = TextView(inflater.context).apply { setOnClickListener { DispatchConsumer(this@BaseSettingsFragment, 9).accept(TextGutterModel()) } }
		body = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
		// canBodyScroll is read here, during view creation, so an override must not depend on
		// state set later.
		bodyContainer = if (canBodyScroll()) ScrollView(inflater.context).apply { addView(body) } else body
		return LinearLayout(inflater.context).apply {
			orientation = LinearLayout.VERTICAL
			addView(titleView)
			// Height 0 with weight 1 lets the body fill whatever height the title leaves.
			addView(bodyContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
		}
	}

	// The hooks run once the view tree exists, so they can add rows and set the title.
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		onSetupContainer()
		onSetupComponents()
		onRender()
	}

	open fun onSetupContainer()
	{
	}

	open fun onSetupComponents()
	{
	}

	open fun onRender()
	{
	}

	open fun canBodyScroll() = true

	// A positive direction asks about scrolling further down; canScrollUp passes a negative one.
	open fun canScrollDown() = bodyContainer.canScrollVertically(1)

	open fun canScrollUp() = bodyContainer.canScrollVertically(-1)

	fun setTitle(title: String)
	{
		titleView.text = title
	}

	fun setTitle(titleRes: Int) = setTitle(getString(titleRes))

	fun resolveString(resId: Int) = getString(resId)

	// Adds a row leading elsewhere; a tap runs onClickHandler.
	fun addButton(title: MNString, onClickHandler: () -> Unit): NavigationButtonComponent
	{
		// The new row is appended to this fragment's body and returned so callers can change its
		// model.
		val button = NavigationButtonComponent(NavigationButtonModel(title, onClickHandler))
		addBodyComponent(button)
		return button
	}

	fun navigateToFragment(fragment: Fragment) = FragmentNavigator.showFragment(fragment)

	// setup runs on the new fragment before it is returned; nothing shows it here.
	fun createWebFragment(setup: WebUiFragment.() -> Unit) = WebUiFragment().apply(setup)

	// Reified, so the activity class comes from the call site, as in
	// launchActivity<InviteCodeActivity>().
	inline fun <reified A : Activity> launchActivity() = startActivity(Intent(requireContext(), A::class.java))

	// Adds a warning to the fragment when the member's app-store subscription is past due.
	fun addPastDueSubscriptionWarningBoxIfNecessary(fragment: BaseSettingsFragment<*>): BaseComponent?
	{
		// Returns null and adds nothing unless the current user's Apple subscription is past due.
		if (!User.current().isPastDueSubscriptionApple)
			return null
		val box = TextComponent(TextModel().apply { text = MNString.fromStringRes(R.string.past_due_subscription_warning) })
		// Adds to the fragment passed in, not necessarily this one, followed by a renew button.
		fragment.addBodyComponent(box)
		fragment.addButton(MNString.fromStringRes(R.string.renew_subscription), onClickHandler = { SettingsActionConsumer(23).accept(LegacyButtonModel()) })
		return box
	}

	// Asks before the member leaves the network; confirming removes them from it.
	fun showLeaveSpaceDialog()
	{
		SmallDialogBuilder()
			.withTitle(MNString.fromStringRes(R.string.leave_network_title, Network.current().name))
			.withGutters(ActionWithTitle(R.string.cancel), ActionWithTitle(R.string.leave) {
				// The leave call runs in a coroutine on the application's scope, not this
				// fragment's.
				MBApplication.scope.launch { NetworkPresenter.leaveSpace(Network.current().id, User.current().id) }
			})
			.show()
	}

	fun addBodyComponent(component: RecyclerComponent)
	{
		// Rendered with this fragment's context and sized to match the body in both directions.
		body.addView(component.render(viewContext), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
	}

	fun addBodyComponent(vararg components: BaseComponent)
	{
		components.forEach { body.addView(it.rootView) }
	}

	// Margins around the body from dimension resources; null leaves a side at 0.
	fun withBodyMarginsRes(left: Int?, top: Int?, right: Int?, bottom: Int?)
	{
		// A null resource gives 0, so withBodyMarginsRes(R.dimen.gutterHalf, null, null, null)
		// sets only the left margin; the cast holds because onCreateView gave bodyContainer
		// LinearLayout params, which are margin params.
		val size = { res: Int? -> res?.let { resources.getDimensionPixelSize(it) } ?: 0 }
		(bodyContainer.layoutParams as ViewGroup.MarginLayoutParams).setMargins(size(left), size(top), size(right), size(bottom))
	}

	// Adds a row leading elsewhere, with an optional badge; a tap hands its model to action.
	fun addButton(title: MNString, badge: BadgeModel? = null, action: MNConsumer<NavigationButtonModel>): NavigationButtonComponent
	{
		// lateinit lets the click lambda name the button before it is assigned; a tap can only
		// come after the assignment.
		lateinit var button: NavigationButtonComponent
		button = addButton(title, onClickHandler = { action.accept(button.model) })
		button.model.badge = badge
		button.model.markDirty()
		return button
	}

	// Adds a switch row; toggling it hands its model and new state to callback.
	fun addLabeledSwitch(label: String, subtitle: String, toggled: Boolean, callback: MNBiConsumer<Any?, Any?>): SettingsSwitchModel
	{
		// The returned model tracks later toggles, so callers can read the current state from it.
		val model = SettingsSwitchModel().apply { this.toggled = toggled }
		body.addView(Switch(viewContext).apply {
			text = label
			isChecked = toggled
			// Set after isChecked so the initial state does not fire the callback.
			setOnCheckedChangeListener { _, on ->
				model.toggled = on
				// Runs after model.toggled is updated, so the callback sees the new state.
				SettingsCallbackConsumer(0, callback).accept(model)
			}
		})
		return model
	}

	fun addSpacer()
	{
		// A blank gap the height of gutterHalf, across the full width.
		body.addView(Space(viewContext), ViewGroup.LayoutParams.MATCH_PARENT, resolveDimen(R.dimen.gutterHalf))
	}

	// Draws the body again once components were added to it.
	fun renderAndPopulate() = onRender()

	// Removes every component from the body.
	fun reset() = body.removeAllViews()

	fun resolveDimen(res: Int) = resources.getDimensionPixelSize(res)

	// A tap on the title scrolls the body back to its top.
	fun onTitleTextClicked()
	{
		// Sets the scroll position back to 0,0; without a ScrollView this resets the body's own
		// offset.
		bodyContainer.scrollTo(0, 0)
	}

	open fun canNavigate() = true

	open fun getCanSwipeToDismiss() = true
}
