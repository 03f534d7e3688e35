package com.syrino.android.features.settings.fragments

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SettingsPurchasesListFragmentTest : AppTest() {
    /**
     * Builds one list page: page("A", "B") gives {"items": [{"name": "A"}, {"name": "B"}],
     * "totalCountAfter": 0}, and page() gives an empty items array.
     */
    private fun page(vararg names: String) = """{"items": [${names.joinToString { """{"name": "$it"}""" }}], "totalCountAfter": 0}"""

    private fun show(fragment: SettingsPurchasesListFragment): ViewGroup {
        FragmentNavigator.showFragment(fragment)
        waitFor("the screen") { fragment.view != null }
        return fragment.requireView() as ViewGroup
    }

    private fun rows(screen: ViewGroup): List<String> {
        // Assumes the screen's second child is a ViewGroup whose first child is the RecyclerView;
        // children that are not TextViews are skipped, and only rows laid out as children are
        // counted.
        val recycler = (screen.getChildAt(1) as ViewGroup).getChildAt(0) as RecyclerView
        return (0 until recycler.childCount).mapNotNull { (recycler.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun eachListShowsItsTitleAndTheRowsOfItsPages() {
        app.startMainActivity()
        // Paged lists ask page after page until one comes back empty; the others ask once.
        listOf(
            Triple(SettingsPurchasesListFragment.forActiveSubscriptions(), "Active Subscriptions", "/me/subscriptions/pages/"),
            Triple(SettingsPurchasesListFragment.forImportedSubscriptions(), "Imported Subscriptions", "/me/imported_subscriptions/pages/"),
            Triple(SettingsPurchasesListFragment.forOneTimePurchases(), "One-Time Purchases", "/me/purchases"),
            Triple(SettingsPurchasesListFragment.forFreePurchases(), "Free Purchases", "/me/free_purchases"),
            Triple(SettingsPurchasesListFragment.forTokenGatedPurchases(), "Purchases", "/me/token_gated_purchases"),
            Triple(SettingsPurchasesListFragment.forOtherPurchases(), "Purchases", "/me/other_purchases"),
            Triple(SettingsPurchasesListFragment.forPendingBundles(), "Pending Purchases", "/me/pending_bundles"),
            Triple(SettingsPurchasesListFragment.forUpcomingCharges(), "Purchases", "/me/upcoming_charges"),
            Triple(SettingsPurchasesListFragment.forPastSubscriptions(), "Past Subscriptions", "/me/past_subscriptions"),
        ).forEach { (fragment, title, path) ->
            val expected = if (path.endsWith("/")) {
                // For example, "/me/subscriptions/pages/" + 1 is "/me/subscriptions/pages/1".
                app.backend.put(path + 1, page("$title 1"))
                app.backend.put(path + 2, page("$title 2"))
                // The empty third page stops the paging, so only the first two names are expected.
                app.backend.put(path + 3, page())
                listOf("$title 1", "$title 2")
            } else {
                // The row name includes fragment.target, so lists that share a title, such as the
                // four titled "Purchases", still expect different rows.
                app.backend.put(path, page("$title in ${fragment.target}"))
                listOf("$title in ${fragment.target}")
            }
            val screen = show(fragment)
            assertEquals(title, (screen.getChildAt(0) as TextView).text)
            // Fails after five seconds of polling the main looper.
            waitFor("${fragment.target} rows") { rows(screen) == expected }
        }
        // None of the nine lists may have opened a dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
