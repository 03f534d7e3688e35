/*
 * Draws the navigation drawer in Compose inside an empty FrameLayout and carries out the view
 * model's side effects. onCreate collects sideEffect for the fragment's lifetime; each effect is
 * acted on, then its callback runs. onViewCreated registers a drawer-close listener on the
 * activity's DrawerLayout and calls refresh. refresh swaps in a ComposeView that draws Drawer for
 * the session's network. Drawer loads that network's spaces and lists rows; each tap calls the
 * view model, opens a screen or passes work to a dispatcher. quickCreate and newSpace serve the
 * quick-create rows.
 */
package com.syrino.android.features.drawer.pages

import com.syrino.android.app.managers.App
import app.consumers.SwitchCallbackConsumer
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.actions3.CallbackAction
import app.drawer.actions.ComposeTestTagLambda
import app.drawer.actions.DrawerNavigationAction
import app.drawer.actions.NavigationDrawerActionLambda
import app.drawer.actions.NavigationDrawerHeaderContent
import app.drawer.actions.QuickLinkItemContent
import app.lambdas.SwitchingAction
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import app.settings.DrawerActionCallback
import com.syrino.android.R
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.drawer.components.quickcreate.QuickCreateItemType
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.badges.screens.BadgeListFragment
import com.syrino.android.features.about.screens.AboutNetworkFragment
import com.syrino.android.features.drawer.components.collections.FlexSpaceItemState
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import kotlinx.coroutines.launch
import timber.log.Timber
import app.handlers.ActionDispatcher
import app.callbacks3.ActionConsumer
import app.actions4.SwitchConsumer

/** The navigation drawer's page: the switch-networks header, the network's name, its spaces and the quick links. */
class NavigationDrawerFragment : Fragment() {
    /**
     * The factory producer is an unchecked cast, so a wrong type fails only when viewModel is
     * first read.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: NavigationDrawerViewModel by viewModels(factoryProducer = DrawerActionCallback(26) as () -> ViewModelProvider.Factory)

    // The activity that holds the drawer.
    val drawerHost get() = MBApplication.mainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragment requires the super call before anything else.
        super.onCreate(savedInstanceState)
        // Does what the drawer's actions ask for.
        lifecycleScope.launch {
            // lifecycleScope is cancelled when the fragment is destroyed, which ends the
            // collection. As a StateFlow, sideEffect hands a new collector its current value.
            // Setting the same instance twice delivers it once.
            viewModel.sideEffect.collect {
                // null and any other value fall to else and are ignored.
                when (it) {
                    is SideEffect.CloseTheDrawer -> {
                        // The drawer is closed before then runs, so then sees it closed.
                        drawerHost.closeDrawer()
                        it.then()
                    }
                    is SideEffect.ShowNetworkDetailsDialog -> AlertDialog.Builder(drawerHost).setTitle(Network.current().name)
                        .setMessage(Network.current().subtitle).setOnDismissListener { _ -> it.onDismiss() }.show()
                    // A custom link, once opened, closes the drawer.
                    is SideEffect.ShowCustomLink -> UrlUtil.handleUrl(it.url, false, false, ActionDispatcher(this@NavigationDrawerFragment, it, 23))
                    is SideEffect.GoLiveNetwork -> {
                        ReadyToGoCreatorFragment().show()
                        // onDone runs right after show is called.
                        it.onDone()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * refresh fills this page later; it depends on the view being a FrameLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(inflater.context).apply { id = R.id.drawer_page }

    // Once the member closes the drawer, nothing it asked for is pending any more.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The DrawerLayout is looked up in the host activity. A new listener is added each time
        // the view is created.
        drawerHost.findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) = NavigationDrawerActionLambda(viewModel, 15)()
        })
        // This call must come after onCreateView, because refresh returns early while view is
        // null.
        refresh()
    }

    // Builds the drawer's content anew.
    fun refresh() {
        // view is null before onCreateView or after the view is destroyed; then nothing is built.
        val page = view as FrameLayout? ?: return
        // Clearing first keeps repeated refreshes from stacking drawers.
        page.removeAllViews()
        // With no session network, the page stays blank.
        page.addView(ComposeView(page.context).apply { setContent { AppSession.network?.let { Drawer(it) } } })
    }

    // Asks for a name and creates the space in the network; the drawer then shows it.
    private fun newSpace() {
        // Its text is read only when OK is tapped.
        val name = EditText(drawerHost)
        // OK sends the typed name to createSpace for the current network. Success runs kind 10 and
        // failure shows the error; Cancel runs kind 0.
        AlertDialog.Builder(drawerHost).setTitle(R.string.new_space).setView(name).setPositiveButton(android.R.string.ok) { _, _ ->
            NetworkPresenter.createSpace(Network.current().id, name.text.toString(), { NavigationDrawerActionLambda(viewModel, 10)() }) { DialogUtil.showError(it) }
        }.setNegativeButton(android.R.string.cancel) { _, _ -> NavigationDrawerActionLambda(viewModel, 0)() }.show()
    }

    // A post opens the composer; a space asks for its name.
    private fun quickCreate(type: QuickCreateItemType) {
        // Only SPACE asks for a name. Any other type, for example EVENT, closes the drawer and
        // shows PostFragment.create().
        if (type == QuickCreateItemType.SPACE) newSpace() else { viewModel.closeDrawer(); PostFragment.create().show() }
    }

    @Composable
    private fun Drawer(network: Network) {
        // Starts empty and survives recomposition. Each assignment redraws the list.
        var spaces by remember { mutableStateOf(emptyArray<FlexSpaceData>()) }
        // Keyed on network, so the request runs on first composition and again for a different
        // network. A failure logs and leaves the last list shown.
        LaunchedEffect(network) { NetworkPresenter.getNetworkSpaces(network.id, { spaces = it }, { Timber.w(it.message) }) }
        // Header row, then the network name, then the scrolling list.
        Column {
            // The drawer closes before the switcher shows, and kind 14 runs last. The header's
            // indicator count is fixed at 0 here.
            Row(Modifier.background(Color.DarkGray).clickable { viewModel.closeDrawer(); SwitcherPageFragment().show(); NavigationDrawerActionLambda(viewModel, 14)() }) { NavigationDrawerHeaderContent(NavigationDrawerState(0))(this) }
            // The name carries semantics from ComposeTestTagLambda, and a tap runs kind 3.
            BasicText(network.name, Modifier.semantics { ComposeTestTagLambda(0)(this) }.clickable(onClick = NavigationDrawerActionLambda(viewModel, 3)))
            // Rows are composed only as they scroll into view.
            LazyColumn {
                // Each space yields one item of six rows: name, feed, events, members, discovery
                // and new space. Three spaces thus make 18 rows.
                items(spaces) {
                    // The row's state has the space id and no activity count.
                    QuickLinkItemContent(Modifier, DrawerNavigationAction(viewModel, it.id, FlexSpaceItemState(it.id), 0), it.name.toMNString())(this)
                    // The space's features, each opening the space at it; a new space in its collection.
                    QuickLinkItemContent(Modifier, { SwitchingAction(viewModel, Feed(it.id), 17)() }, MNString.fromStringRes(R.string.feed))(this)
                    QuickLinkItemContent(Modifier, { SwitchingAction(viewModel, Event(it.id), 16)() }, MNString.fromStringRes(R.string.events))(this)
                    QuickLinkItemContent(Modifier, { SwitchingAction(viewModel, MemberList(it.id), 18)() }, MNString.fromStringRes(R.string.members))(this)
                    QuickLinkItemContent(Modifier, { SwitchingAction(viewModel, Discovery(it.id), 14)() }, MNString.fromStringRes(R.string.discovery))(this)
                    // This row passes the space's collectionId, not its id.
                    QuickLinkItemContent(Modifier, { SwitchingAction(viewModel, FlexSpaceCollection(it.collectionId), 12L)() }, MNString.fromStringRes(R.string.new_space))(this)
                }
                // One row per custom link, labelled with its URL; the link itself goes to the
                // action.
                items(network.customLinks) { QuickLinkItemContent(Modifier, { SwitchingAction(viewModel, it, 13)() }, it.url.toMNString())(this) }
                // Refreshes through App with this fragment and four true flags. It does not close
                // the drawer itself.
                item { QuickLinkItemContent(Modifier, { App.refresh(this@NavigationDrawerFragment, SwitchCallbackConsumer(7), true, true, true, true) }, MNString.fromStringRes(R.string.refresh))(this) }
                // AboutNetworkFragment is shown before kind 9 runs.
                item { QuickLinkItemContent(Modifier, { AboutNetworkFragment().show(); NavigationDrawerActionLambda(viewModel, 9)() }, MNString.fromStringRes(R.string.about))(this) }
                // Two rows share the welcome checklist label. This one passes null to a consumer,
                // and the one further down closes the drawer and shows WelcomeChecklistFragment.
                item { QuickLinkItemContent(Modifier, { ActionConsumer(7).accept(null) }, MNString.fromStringRes(R.string.welcome_checklist))(this) }
                // The lambda itself is the click handler, so nothing else runs on tap.
                item { QuickLinkItemContent(Modifier, NavigationDrawerActionLambda(viewModel, 5), MNString.fromStringRes(R.string.network_settings))(this) }
                item { QuickLinkItemContent(Modifier, NavigationDrawerActionLambda(viewModel, 6), MNString.fromStringRes(R.string.personal_settings))(this) }
                // The drawer is closed before the profile action runs.
                item { QuickLinkItemContent(Modifier, { viewModel.closeDrawer(); CallbackAction(22).run() }, MNString.fromStringRes(R.string.profile))(this) }
                item { QuickLinkItemContent(Modifier, { viewModel.closeDrawer(); WelcomeChecklistFragment().show() }, MNString.fromStringRes(R.string.welcome_checklist))(this) }
                item { QuickLinkItemContent(Modifier, NavigationDrawerActionLambda(viewModel, 7), MNString.fromStringRes(R.string.go_live))(this) }
                // Quick create: a post or a space.
                items(listOf(QuickCreateItemType.POST to R.string.post, QuickCreateItemType.SPACE to R.string.new_space)) { (type, label) -> QuickLinkItemContent(Modifier, { SwitchingAction(::quickCreate, type, 11)() }, MNString.fromStringRes(label))(this) }
                // BadgeListFragment is shown before kind 1 runs.
                item { QuickLinkItemContent(Modifier, { BadgeListFragment().show(); NavigationDrawerActionLambda(viewModel, 1)() }, MNString.fromStringRes(R.string.badges))(this) }
                // The network's members and events, opened as the tab's container opens its screens.
                item { QuickLinkItemContent(Modifier, { ProfileScreenLambda(SpaceMembersFragment.MemberListType.ALL, MainContainerFragment(), 13)() }, MNString.fromStringRes(R.string.members))(this) }
                // Each tap makes a new MainContainerFragment.
                item { QuickLinkItemContent(Modifier, { ProfileScreenLambda("upcoming", MainContainerFragment(), 14)() }, MNString.fromStringRes(R.string.events))(this) }
                // A new empty button model is handed over on each tap.
                item { QuickLinkItemContent(Modifier, { SwitchConsumer(26).accept(LegacyButtonModel()) }, MNString.fromStringRes(R.string.help))(this) }
                // Opens the bug filer on the host activity without closing the drawer.
                item { QuickLinkItemContent(Modifier, { drawerHost.showBugFiler() }, MNString.fromStringRes(R.string.report_bug))(this) }
            }
        }
    }
}
