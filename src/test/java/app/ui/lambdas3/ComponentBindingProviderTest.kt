package app.ui.lambdas3

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.*
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.containers.FrameComponent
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
    fun eachKindBindsItsComponentsView() {
        listOf(
            Triple(0, BadgeListComponent(), ComponentBadgeListBinding::class),
            Triple(1, BadgeWithCountComponent(), ComponentBadgeWithCountBinding::class),
            Triple(2, BulletTextComponent(), ComponentBulletTextBinding::class),
            Triple(3, ChatToastComponent(), ComponentChatToastBinding::class),
            Triple(4, CheckBoxComponent(CheckBoxModel()), ComponentCheckboxBinding::class),
            Triple(5, CollapsibleContainerComponent(), ComponentCollapsibleContainerBinding::class),
            Triple(6, ContainerComponent(), ComponentContainerBinding::class),
            Triple(7, DropdownComponent(context, DropdownModel("h", emptyList(), MNResponder { it })), ComponentDropdownBinding::class),
            Triple(8, GifPickerItemComponent(context, GifPickerItemModel("")), ComponentGifPickerItemBinding::class),
            Triple(9, HtmlBlocksComponent(), ComponentHtmlBlocksBinding::class),
            Triple(10, ImageBoxComponent(), ComponentImageBoxBinding::class),
            Triple(11, ImageComponent(ImageModel()), ComponentImageBinding::class),
            Triple(12, LegacyTextComponent(), ComponentBodyTextLegacyBinding::class),
            Triple(13, LinkComponent(), ComponentLinkBinding::class),
            Triple(14, MenuItemComponent(), ComponentMenuItemBinding::class),
            Triple(15, NavigationButtonComponent(NavigationButtonModel(MNString.fromStringRes(R.string.app_name)) {}), ComponentNavigationButtonBinding::class),
            Triple(16, PriceComponent(), ComponentPriceBinding::class),
            Triple(17, SelectableMemberListItemComponent(), ComponentSelectableMemberListItemBinding::class),
            Triple(18, ShadowComponent(), ComponentShadowBinding::class),
            Triple(19, SwitchComponent(), ComponentSwitchBinding::class),
            Triple(20, ToastComponent(), ComponentToastBinding::class),
            Triple(21, TooltipComponent(), ComponentTooltipBinding::class),
            Triple(23, UnimplementedComponent(), ComponentUnimplementedBinding::class),
            Triple(24, SpaceListItemComponent(), ComponentSpaceListItemBinding::class),
            Triple(25, SpaceLinkAttachmentDefaultComponent(), ComponentSpaceLinkAttachmentBinding::class),
            Triple(26, SpaceLinkAttachmentSmallComponent(), ComponentSpaceLinkSmallAttachmentBinding::class),
            Triple(27, AvatarDetailComponent(), ComponentAvatarDetailBinding::class),
            Triple(99, FrameComponent(), ComponentFrameBinding::class),
        ).forEach { (kind, component, bindingClass) ->
            val binding = ComponentBindingProvider(component, kind)()!!
            assertEquals("kind $kind", bindingClass, binding::class)
            assertEquals("kind $kind", component.rootView, binding.javaClass.getMethod("getRoot").invoke(binding))
        }
    }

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
