package com.syrino.android.features.flexspaces.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.callbacks.SwitchConsumer
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.utils.sendNavigationCommand
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.ButtonView
import app.lambdas.SwitchingAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.live.models.LiveSpace
import timber.log.Timber

/** A space's own screen (argument "space_id"). */
class FlexSpaceFragment : MBFragment(), SubscriptionHandler {
    val spaceId get() = requireArguments().getLong("space_id")
    val primarySpaceContext by lazy { FlexSpace(spaceId) }
    val tabLayout = TabLayoutComponent()
    val adapter = FlexSpacePagerAdapter()
    val spaceHeader by lazy { SpaceHeaderComponent(SpaceHeaderModel(primarySpaceContext)) }

    companion object {
        @JvmStatic
        fun create(spaceId: Long) = FlexSpaceFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }

    val currentSpace get() = primarySpaceContext

    // The space's Join button, and the buttons to its settings and its hashtags.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.join)) { SwitchConsumer(it, this@FlexSpaceFragment, 25).accept(it) }) })
        addView(Button(context).apply { setText(R.string.settings_title); setOnClickListener { sendNavigationCommand(NavigateToSpaceManagementSettings(spaceId, MNAction {})) } })
        addView(Button(context).apply { setText(R.string.hashtags); setOnClickListener { HashtabFragment().apply { arguments = bundleOf("space" to OwnableSpace(spaceId)) }.show() } })
    }

    // The space's live space on air, if one is, goes into its header.
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) = NetworkPresenter.getSpaceLiveSpaces(spaceId,
        { it.firstOrNull { d -> d.transmitting }?.let { d -> SwitchingAction(this, LiveSpace(true, d.id), 5)() } }, { Timber.w(it.message) })

    // Draws the space anew (space is the one the screen shows): its header is drawn again.
    fun renderSpace(space: FlexSpace) = spaceHeader.model.markDirty()
}
