/*
 * Builds the profile editor as a vertical list of tappable text rows above a Compose section. Each
 * row hands its tap to a numbered thunk, to the view model or to another screen. The scroll target
 * travels in the arguments under "scroll_target": create writes it, scrollTarget reads it back,
 * and onViewCreated gives it to the view model before the member's load starts. Several taps cast
 * viewModel.userState to UserState.Success, so they need the state to be loaded by then.
 * backResponder intercepts Back while there are unsaved changes.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.mutableStateOf
import android.app.AlertDialog
import app.lambdas.SwitchingAction
import app.lambdas2.SwitchLambda
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.syrino.android.contexts.UiCallbackDispatcher
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.ui.fragments.MBFragment

/** The editor of the member's own profile, scrolled to scrollTarget when one is given. */
class ProfileEditFragment : MBFragment() {
    /**
     * getSerializable returns null when create got no target, and the nullable cast keeps that
     * null, which ScrollTargetState takes as the top.
     */
    val scrollTarget get() = requireArguments().getSerializable("scroll_target") as ProfileEditScrollTarget?

    // The name (edited through the sign-in on a single sign-on network), the photo (or one taken with the camera), the links, the location, and Save.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The name gets a click listener only on a single sign-on network; elsewhere it is plain
        // text.
        addView(TextView(context).apply { text = User.current().name; if (Network.current().isSSO) setOnClickListener { ProfileScreenThunks(20)() } })
        addView(TextView(context).apply { setText(R.string.change_photo); setOnClickListener { ProfileScreenThunks(22)() } })
        addView(TextView(context).apply { setText(R.string.take_photo); setOnClickListener { viewModel.takePhoto() } })
        addView(TextView(context).apply { setText(R.string.personal_links); setOnClickListener { ProfileScreenThunks(23)() } })
        addView(TextView(context).apply { setText(R.string.location); setOnClickListener { SearchLocationFragment().show() } })
        addView(TextView(context).apply {
            setText(R.string.generate_about_me)
            // aboutMeState is read when the row is tapped, not when the view is built, so the
            // state current at that moment is the one used.
            setOnClickListener { ProfileScreenLambda((viewModel.userState as UserState.Success).aboutMeState, lifecycleScope, 1)() }
        })
        addView(TextView(context).apply {
            setText(R.string.button_save)
            // The save goes through the view model with this fragment and a ProfileSaveCallback
            // (kind 3) whose action is ProfileScreenThunks(17).
            setOnClickListener { viewModel.onSaveProfile(this@ProfileEditFragment, ProfileSaveCallback({ ProfileScreenThunks(17)() }, 3)) }
        })
        // The sections the member edits.
        addView(ComposeView(context).apply {
            setContent {
                Column {
                    UserHeader(User.current(), (viewModel.userState as UserState.Success).onModifyAvatar)
                    // A grey full-width box 96 dp tall; UiCallbackDispatcher(26) fills its
                    // semantics.
                    Box(Modifier.fillMaxWidth().height(96.dp).background(Color.Gray).semantics { UiCallbackDispatcher(26)(this) })
                    BasicText(stringResource(R.string.mini_bio), Modifier.semantics { UiCallbackDispatcher(24)(this) })
                    BasicText(stringResource(R.string.about_me), Modifier.semantics { UiCallbackDispatcher(27)(this) })
                    BasicText(stringResource(R.string.personal_links), Modifier.semantics { UiCallbackDispatcher(19)(this) })
                }
            }
        })
    }

    // The editor's member, scrolled to scrollTarget, loads with the screen; the session then holds it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument's target is wrapped in a Compose state and passed with the view model to
        // SwitchingAction kind 2 before the load below begins.
        SwitchingAction(viewModel, mutableStateOf(ScrollTargetState(scrollTarget)), 2)()
        ProfileScreenLambda(lifecycleScope, viewModel.userState, 2)()
    }

    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object {
        @JvmStatic
        fun create(scrollTarget: ProfileEditScrollTarget? = null) = ProfileEditFragment().apply {
            // bundleOf stores a null target as null, which scrollTarget reads back as no target.
            arguments = bundleOf("scroll_target" to scrollTarget)
        }
    }

    /**
     * The factory comes from ProfileScreenThunks(18), and the cast fails unless that thunk returns
     * a ViewModelProvider.Factory. viewModels creates the model on first use and keeps it across
     * configuration changes.
     */
    val viewModel by viewModels<ProfileEditFragmentModel> { ProfileScreenThunks(18)() as ViewModelProvider.Factory }

    // Back with unsaved edits asks first: Save saves them, Discard drops them; either way the editor then closes.
    override val backResponder = MNResponder {
        // Both dialog buttons share leave, so navigation continues whether the member saves or
        // discards.
        val leave = MNAction { FragmentNavigator.continueNavigation() }
        // The block's value is whether User.current().changes is non-empty, and the dialog is
        // built only then. Save passes true and Discard passes false, each with leave, to
        // SwitchLambda kind 17.
        User.current().changes.isNotEmpty().also { if (it) AlertDialog.Builder(requireContext()).setMessage(R.string.save_changes)
            .setPositiveButton(R.string.button_save) { _, _ -> SwitchLambda(this, leave, 17)(true) }
            .setNegativeButton(R.string.discard) { _, _ -> SwitchLambda(this, leave, 17)(false) }.show() }
    }
}
