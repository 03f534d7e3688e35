package app.ui.lambdas3

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.BadgeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentBindingProviderTest {
    private val context get() = MBApplication.instance

    @Test
    fun truncatesOnlyContentTallerThanTheLimit() {
        listOf(5000 to true, 10 to false).forEach { (height, cut) ->
            val content = object : BaseComponent() {
                override val rootView = View(context).apply { minimumHeight = height }
            }
            val composite = TruncatableHtmlComposite(TruncatableHtmlModel(R.dimen.about_bottom_spacer), content,
                ImageComponent(ImageModel()), ButtonComponent(ButtonModel()))
            assertEquals(Unit, ComponentBindingProvider(composite, 22)())
            val limit = composite.resolveDimen(R.dimen.about_bottom_spacer)
            assertEquals("height $height", cut, content.rootView.layoutParams.height == limit)
            assertEquals("height $height", cut, composite.imageComponent.rootView.visibility == View.VISIBLE)
            assertEquals("height $height", cut, composite.buttonComponent.rootView.visibility == View.VISIBLE)
        }
    }

    @Test
    fun peopleExplorerKindMakesABadge() {
        val made = ComponentBindingProvider(PeopleExplorerComposite(), 28)() as ViewComponent
        assertTrue(made.wrappedView is BadgeView)
    }
}
