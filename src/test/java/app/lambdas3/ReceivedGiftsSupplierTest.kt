/*
 * Checks that the received-gifts screen takes the member id from its "user_id" argument and loads
 * that member's gifts from the fake backend.
 */
package app.lambdas3

import androidx.core.os.bundleOf
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

class ReceivedGiftsSupplierTest : AppTest() {
    /**
     * Starts the main activity, shows the fragment through the navigator, then idles so the
     * fragment is attached before its view model is read.
     */
    private fun open(fragment: ReceivedGiftsFragment) = fragment.also {
        app.startMainActivity()
        FragmentNavigator.showFragment(it)
        idle()
    }

    @Test
    fun theScreenLoadsTheGiftsOfTheMemberInItsArguments() {
        // Seeds gift 2 under user 9, the same id passed as the Long argument below.
        app.backend.put("/users/9/received_gifts/2", """{"id": 2}""")
        val fragment = open(ReceivedGiftsFragment().apply { arguments = bundleOf("user_id" to 9L) })
        // The gifts arrive asynchronously, so the test polls until the list is non-empty.
        waitFor("the gifts") { fragment.viewModel.gifts.isNotEmpty() }
        assertEquals(9L, fragment.viewModel.userId)
        assertEquals(2L, fragment.viewModel.gifts.single().id)
    }
}
