/*
 * Checks that ComponentBindingProvider, given a PeopleExplorerComposite and kind 28, builds a
 * ViewComponent that wraps a BadgeView.
 */
package app.ui.lambdas3

import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.ui.components.*
import com.syrino.android.ui.views.BadgeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentBindingProviderTest {
    @Test
    fun peopleExplorerKindMakesABadge() {
        // The provider is invoked as a function, and the cast fails the test if a component of
        // another type comes back.
        val made = ComponentBindingProvider(PeopleExplorerComposite(), 28)() as ViewComponent
        assertTrue(made.wrappedView is BadgeView)
    }
}
