package com.syrino.android.features.flexspaces.fragments

import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import app.consumers.SwitchCallbackConsumer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.actions3.CallbackAction
import app.actions4.ViewClickAction
import com.syrino.android.data.models.Tag
import androidx.core.os.bundleOf
import app.callbacks.SwitchConsumer
import app.callbacks3.ActionConsumer
import android.widget.Button
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.utils.sendNavigationCommand
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.app.models.spaces.features.FlexSpaceFeedImpl
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.ButtonView
import app.lambdas.SwitchingAction
import app.lambda.adapters.DispatchingConsumer
import app.spaces.FlexSpaceUpdateAction
import app.lambdas4.ConsumerAdapter
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.utils.DialogUtil
import app.lambdas2.SwitchLambda
import com.syrino.android.ui.views.DualStackedAvatarView
import com.syrino.android.features.live.models.LiveSpace
import timber.log.Timber
import android.view.View
import app.dispatch.SwitchAction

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

    // The space's Join, Search, Go live, Post (its quick posts stay in it), About, Course, settings, hashtags, lessons and members buttons (Course: the space loads, spinner up, then its locked content shows), then its feed; the space shown is the current one.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        Spaces.currentSpace.value = primarySpaceContext
        addView(DualStackedAvatarView(context).also { avatars = it })
        addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.join)) { SwitchConsumer(it, this@FlexSpaceFragment, 25).accept(it) }) })
        addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.search)) { CallbackAction(5).run() }) })
        addView(ButtonView(context).apply { bind(ButtonModel(getString(R.string.go_live)) { ViewClickAction(Tag(spaceId, ""), 8).run() }) })
        addView(Button(context).apply { setText(R.string.post); setOnClickListener { DispatchingConsumer(Tag(spaceId, primarySpaceContext.name), 19).accept(null) } })
        addView(Button(context).apply { setText(R.string.about); setOnClickListener { SwitchCallbackConsumer(12).accept(primarySpaceContext) } })
        addView(Button(context).apply { setText(R.string.settings_title); setOnClickListener { sendNavigationCommand(NavigateToSpaceManagementSettings(spaceId, MNAction {})) } })
        addView(Button(context).apply { setText(R.string.hashtags); setOnClickListener { HashtabFragment().apply { arguments = bundleOf("space" to OwnableSpace(spaceId)) }.show() } })
        // The live space on air: its space is read, then the member watches, or is offered to join first.
        addView(Button(context).apply {
            setText(R.string.watch_live)
            setOnClickListener { spaceHeader.model.liveSpace?.let { liveSpace -> NetworkPresenter.getFlexSpace(spaceId, { DispatchingConsumer(liveSpace, 12).accept(OwnableSpace(spaceId).update(it)) }) { DialogUtil.showError(it) } } }
        })
        addView(Button(context).apply { setText(R.string.lessons); setOnClickListener { CourseContentFragment.create(primarySpaceContext).show() } })
        addView(Button(context).apply { setText(R.string.members); setOnClickListener { PeopleExplorerListFragment().apply { arguments = bundleOf("space_id" to spaceId) }.show() } })
        addView(Button(context).apply {
            setText(R.string.course)
            setOnClickListener { LoadingDialog.showDark(); NetworkPresenter.getFlexSpace(spaceId, { ActionConsumer(22).accept(primarySpaceContext.update(it)) }, ActionConsumer(26)) }
        })
        addView(FeedComponent(context).also { feedComponent = it })
    }

    // The space is read anew once its screen is up, then drawn again, and its feed fetched; its new events are marked seen and its live events looked for;
    // its live space on air, if one is, is kept among the loaded spaces and goes into its header.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NetworkPresenter.getFlexSpace(spaceId, {
            DispatchingConsumer(FlexSpaceUpdateAction(primarySpaceContext.update(it), MNConsumer(::renderSpace)), 6).accept(it)
            FlexSpaceFeedImpl(spaceId, it).fetch(feedComponent.onFetched)
        }, SwitchCallbackConsumer(13))
        ActionConsumer(9).accept(OwnableSpace.get(spaceId))
        val onAir = ConsumerAdapter(28, MNConsumer { SwitchingAction(this, it, 5)() })
        NetworkPresenter.getSpaceLiveSpaces(spaceId, ConsumerAdapter(25, MNConsumer<Any?> {
            (it as List<LiveSpace>).firstOrNull { s -> s.isTransmitting() }?.let { SwitchAction(onAir, it, 24).run() }
        }), { Timber.w(it.message) })
    }

    // Left, the space gives way to the network's own.
    override fun onDestroyView() {
        super.onDestroyView()
        AppSession.network?.let { Spaces.currentSpace.value = FlexSpace(it.id) }
    }

    lateinit var feedComponent: FeedComponent

    // The header's avatars (the network's, the space's).
    var avatars: DualStackedAvatarView? = null

    // Draws the space anew (space is the one the screen shows): its header is drawn again.
    fun renderSpace(space: FlexSpace) {
        avatars?.let { SwitchLambda(spaceHeader, "", 0)(it) }
        spaceHeader.model.markDirty()
    }
}
