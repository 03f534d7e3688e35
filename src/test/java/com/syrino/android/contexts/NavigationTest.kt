/*
 * Covers how MainActivity runs navigation commands. A FlexSpaceNavigationCommand with 7 switches
 * MainFragment back to tab 0 without running its action, and reports the generic error when there
 * is no MainFragment. One with 8 and includeLoading runs its action after the loading dialog has
 * closed. NavigationCommandAction with 3 reports the generic error, and with 0 and no error
 * handler it shows a dialog.
 */
package com.syrino.android.contexts

import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.FlexSpaceNavigationCommand
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.CommandError
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** HandleNavigationCommandCoroutine and NavigationCommandAction, as MainActivity runs sent commands. */
class NavigationTest : AppTest() {
    /**
     * errors collects what onError receives, and ran counts how many times a command's action
     * runs.
     */
    private val errors = mutableListOf<CommandError>()
    private var ran = 0
    private val onError = MNConsumer<CommandError> { errors += it }

    @Test
    fun mainTabCommandSwitchesMainFragmentToTheMainTab() {
        val activity = app.startMainActivity()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        // Tab 2 is selected first, so the switch back to position 0 can be observed.
        tabs.getTabAt(2)!!.select()
        // sendNavigationCommand hands the command to MainActivity, and idle lets it run before the
        // tabs are read.
        sendNavigationCommand(FlexSpaceNavigationCommand(7, { ran++ }, onError))
        idle()
        assertEquals(0, tabs.selectedTabPosition)
        assertTrue(FragmentNavigator.getMainFragment()!!.isMainTabSelected)
        // ran stays 0 because this command changes tabs instead of running its action.
        assertEquals(0, ran)
    }

    @Test
    fun mainTabCommandWithoutMainFragmentReportsAGenericError() {
        val activity = app.startMainActivity()
        // commitNow removes the MainFragment synchronously, so the coroutine finds none.
        activity.supportFragmentManager.beginTransaction().remove(FragmentNavigator.getMainFragment()!!).commitNow()
        // The coroutine is called directly under runBlocking, so the error is reported before the
        // assertion.
        runBlocking { handleNavigationCommandCoroutine(FlexSpaceNavigationCommand(7, { ran++ }, onError), activity) }
        assertEquals(CommandError.genericError().message, errors.single().message)
        assertEquals(0, ran)
    }

    @Test
    fun otherCommandsRunThroughMainActivityAndCloseTheirLoadingDialog() {
        app.startMainActivity()
        var loadingShown = false
        // The action records whether the latest dialog is still showing at the moment it runs,
        // which tests the order of closing and running from inside the action.
        sendNavigationCommand(FlexSpaceNavigationCommand(8, { loadingShown = ShadowDialog.getLatestDialog().isShowing; ran++ }, onError, includeLoading = true))
        idle()
        assertEquals(1, ran)
        assertFalse("the loading dialog closes before the command runs", loadingShown)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun failureKindsReportAGenericErrorAndDoNotRun() {
        // Run directly without starting an activity, and it must still report through onError.
        NavigationCommandAction(NavigationCommand(MNAction { ran++ }, onError), 3).run()
        assertEquals(CommandError.genericError().message, errors.single().message)
        assertEquals(0, ran)
    }

    @Test
    fun defaultOnErrorShowsTheErrorDialog() {
        app.startMainActivity()
        // No error consumer is passed, so the default handler runs, and idle lets its dialog show.
        NavigationCommandAction(NavigationCommand(MNAction { ran++ }), 0).run()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
