package com.syrino.android.features.profile.screens

import android.os.Bundle
import app.actions.DispatchAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions4.SwitchConsumer
import app.actions5.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.data.models.User
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber
import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PersonThinData

/** A member's profile (argument "user_id"). */
class ProfileFragment : MBFragment() {
    val userId get() = requireArguments().getLong("user_id")

    // The part of the profile the screen shows; ProfileScrollCoroutine sets it.
    var scrollTarget: ProfileScrollTarget? = null

    // One's own profile offers Add details (the editor at the network's main field); another's, Follow / Unfollow.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = userId.toString() })
        addView(TextView(context).apply {
            var following = false
            text = getString(if (userId == User.current().id) R.string.add_profile_details else R.string.follow)
            setOnClickListener {
                if (userId == User.current().id) return@setOnClickListener ActionDispatcher(1).run()
                following = !following
                text = getString(if (following) R.string.unfollow else R.string.follow)
                if (following) NetworkPresenter.followUser(userId, SwitchConsumer(0)) else NetworkPresenter.unfollowUser(userId, SwitchConsumer(6))
            }
        })
        // Another's profile also offers Unblock.
        if (userId != User.current().id) addView(TextView(context).apply {
            setText(R.string.unblock)
            setOnClickListener { DeferredAction(PersonThinData(userId), MNAction {}, 6).run() }
        })
    }

    val viewModel by viewModels<ProfileFragmentModel>()

    // The member's extra details load with the screen.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        NetworkPresenter.getSupplementalData(userId, { DispatchAction(viewModel, 7).run() }) { Timber.e(it) }

    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object {
        @JvmStatic
        fun create(userId: Long) = ProfileFragment().apply { arguments = bundleOf("user_id" to userId) }
    }
}
