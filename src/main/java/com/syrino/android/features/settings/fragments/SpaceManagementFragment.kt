/*
 * Builds a vertical layout in code, holding a notifications switch and a button. The switch's
 * state lives in a SwitchModel created on each view creation; each change stores the new state and
 * then dispatches the model with this fragment. The space is computed on first access, and create
 * stores the space under the "space" argument.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import androidx.core.os.bundleOf
import app.handlers2.DispatchConsumer
import app.lambdas3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** Settings of one space: leaving it, its notifications. */
class SpaceManagementFragment : MBFragment()
{
	val space by lazy { ActionDispatcher(this, 15)() as FlexSpace }

	// The space's notifications switch, and the button that turns off visible members.
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
		orientation = LinearLayout.VERTICAL
		// A new SwitchModel is made on every onCreateView, so a recreated view starts from a fresh
		// model.
		val notifications = SwitchModel()
		addView(Switch(context).apply {
			setText(R.string.settings_notifications)
			// isToggled is set before dispatching, so the dispatched model carries the new value;
			// for example, checking the switch sends a model with isToggled true.
			setOnCheckedChangeListener { _, on -> notifications.isToggled = on; app.handlers.ActionDispatcher(notifications, this@SpaceManagementFragment, 20).accept(null) }
		})
		addView(Button(context).apply {
			setText(R.string.turn_off_visible_members)
			// Each tap sends a new, empty LegacyButtonModel together with this fragment.
			setOnClickListener { DispatchConsumer(this@SpaceManagementFragment, 22).accept(LegacyButtonModel()) }
		})
	}

	companion object
	{
		// bundleOf accepts the space only if its type is one a Bundle can hold; otherwise it
		// throws.
		fun create(space: FlexSpace) = SpaceManagementFragment().apply { arguments = bundleOf("space" to space) }
	}
}
