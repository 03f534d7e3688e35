/*
 * Runs one component-specific step, chosen by a fixed integer case index, against the
 * BaseComponent it holds. Most cases cast the component to one concrete type, bind its root view
 * to the matching generated view-binding class and return that binding. Case 22 instead measures a
 * truncatable HTML composite's content and, when it is too tall, clamps it and reveals an image
 * and a button, returning Unit. Case 28 returns a ViewComponent wrapping a new BadgeView. The
 * caller has to pair each index with a component of the type that branch casts to, and any index
 * outside 0 to 28 falls through to the frame binding.
 */
package app.ui.lambdas3

import android.view.View

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.Config
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.databinding.ComponentBadgeListBinding
import com.syrino.android.databinding.ComponentBadgeWithCountBinding
import com.syrino.android.databinding.ComponentBodyTextLegacyBinding
import com.syrino.android.databinding.ComponentBulletTextBinding
import com.syrino.android.databinding.ComponentChatToastBinding
import com.syrino.android.databinding.ComponentCheckboxBinding
import com.syrino.android.databinding.ComponentCollapsibleContainerBinding
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.databinding.ComponentDropdownBinding
import com.syrino.android.databinding.ComponentFrameBinding
import com.syrino.android.databinding.ComponentGifPickerItemBinding
import com.syrino.android.databinding.ComponentHtmlBlocksBinding
import com.syrino.android.databinding.ComponentImageBinding
import com.syrino.android.databinding.ComponentImageBoxBinding
import com.syrino.android.databinding.ComponentLinkBinding
import com.syrino.android.databinding.ComponentMenuItemBinding
import com.syrino.android.databinding.ComponentNavigationButtonBinding
import com.syrino.android.databinding.ComponentPriceBinding
import com.syrino.android.databinding.ComponentSelectableMemberListItemBinding
import com.syrino.android.databinding.ComponentShadowBinding
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.databinding.ComponentSpaceLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.databinding.ComponentSwitchBinding
import com.syrino.android.databinding.ComponentToastBinding
import com.syrino.android.databinding.ComponentTooltipBinding
import com.syrino.android.databinding.ComponentUnimplementedBinding
import com.syrino.android.extensions.isNull
import com.syrino.android.extensions.updateDimensionsRes
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.ui.components.BadgeListComponent
import com.syrino.android.ui.components.BadgeWithCountComponent
import com.syrino.android.ui.components.BulletTextComponent
import com.syrino.android.ui.components.ChatToastComponent
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CollapsibleContainerComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.HtmlBlocksComponent
import com.syrino.android.ui.components.ImageBoxComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.LegacyTextComponent
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.PriceComponent
import com.syrino.android.ui.components.SelectableMemberListItemComponent
import com.syrino.android.ui.components.ShadowComponent
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.ToastComponent
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.FrameComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.BadgeView

import timber.log.Timber

/**
 * Both constructor values are fixed, so every call to invoke runs the same branch against the same
 * component.
 */
class ComponentBindingProvider(val component: BaseComponent, val caseIndex: Int) : () -> Any? {
    /**
     * The return type is Any? because the branches return view bindings, Unit or a ViewComponent,
     * so callers must know which case they built before casting the result.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The unsafe cast throws ClassCastException if the component is not the type this
                // index expects. The generated bind looks up child views by id under the root view
                // and throws if a required view is missing.
                return ComponentBadgeListBinding.bind(((component as BadgeListComponent).rootView))
            }
            1 -> {
                // From here on each binding case follows the same pattern: cast to the concrete
                // component, then bind its rootView. Only the target types differ.
                val item = component as BadgeWithCountComponent
                return ComponentBadgeWithCountBinding.bind((item.rootView))
            }
            2 -> {
                val item = component as BulletTextComponent
                return ComponentBulletTextBinding.bind((item.rootView))
            }
            3 -> {
                val item = component as ChatToastComponent
                return ComponentChatToastBinding.bind(((item.rootView)))
            }
            4 -> {
                val item = component as CheckBoxComponent
                return ComponentCheckboxBinding.bind(((item.rootView)))
            }
            5 -> {
                val item = component as CollapsibleContainerComponent
                return ComponentCollapsibleContainerBinding.bind((item.rootView))
            }
            6 -> {
                val item = component as ContainerComponent
                return ComponentContainerBinding.bind((item.rootView))
            }
            7 -> {
                val item = component as DropdownComponent
                return ComponentDropdownBinding.bind((item.rootView))
            }
            8 -> {
                val item = component as GifPickerItemComponent
                return ComponentGifPickerItemBinding.bind(((item.rootView)))
            }
            9 -> {
                val item = component as HtmlBlocksComponent
                return ComponentHtmlBlocksBinding.bind((item.rootView))
            }
            10 -> {
                val item = component as ImageBoxComponent
                return ComponentImageBoxBinding.bind(((item.rootView)))
            }
            11 -> {
                val item = component as ImageComponent
                return ComponentImageBinding.bind((item.rootView))
            }
            12 -> {
                val item = component as LegacyTextComponent
                return ComponentBodyTextLegacyBinding.bind((item.rootView))
            }
            13 -> {
                val item = component as LinkComponent
                return ComponentLinkBinding.bind((item.rootView))
            }
            14 -> {
                val item = component as MenuItemComponent
                return ComponentMenuItemBinding.bind((item.rootView))
            }
            15 -> {
                val item = component as NavigationButtonComponent
                return ComponentNavigationButtonBinding.bind((item.rootView))
            }
            16 -> {
                val item = component as PriceComponent
                return ComponentPriceBinding.bind((item.rootView))
            }
            17 -> {
                val item = component as SelectableMemberListItemComponent
                return ComponentSelectableMemberListItemBinding.bind((item.rootView))
            }
            18 -> {
                val item = component as ShadowComponent
                return ComponentShadowBinding.bind((item.rootView))
            }
            19 -> {
                val item = component as SwitchComponent
                return ComponentSwitchBinding.bind((item.rootView))
            }
            20 -> {
                val item = component as ToastComponent
                return ComponentToastBinding.bind((item.rootView))
            }
            21 -> {
                val item = component as TooltipComponent
                return ComponentTooltipBinding.bind((item.rootView))
            }
            22 -> {
                val composite = component as TruncatableHtmlComposite
                // When isNull reports no truncation height resource, nothing is measured and the
                // case just returns Unit. The !! further down depends on this check having passed.
                if (!composite.model.truncationHeightRes.isNull()) {
                    val content = composite.contentComponent
                    // Integer.MIN_VALUE has the same bit pattern as MeasureSpec.AT_MOST, so the
                    // content may be at most the configured screen width wide. The UNSPECIFIED
                    // height lets measuredHeight report the content's full natural height instead
                    // of one clipped by a parent.
                    content.rootView.measure(View.MeasureSpec.makeMeasureSpec(
                        Config.screenWidthDeprecated,
                        Integer.MIN_VALUE),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // measuredHeight is only meaningful after the measure call above, which is why
                    // the measurement comes first.
                    val measuredHeight = content.rootView.measuredHeight
                    // Only truncate when the measured content is taller than the configured limit
                    if (measuredHeight > composite.resolveDimen(composite.model.truncationHeightRes!!)) {
                        Timber.d("Content height exceeded maximum. Truncating...")
                        // For example, content measured at 900 px against a limit resolving to 600
                        // px is resized to the truncation resource, and the image and button are
                        // shown. At exactly 600 px nothing changes, because the comparison is
                        // strict.
                        content.rootView.updateDimensionsRes(composite.model.truncationHeightRes)
                        // Both models are cast from the child components' declared model types, so
                        // a composite whose image or button child carries a different model class
                        // throws here. This happens after the resize has already been applied.
                        val model = composite.imageComponent.model as ImageModel
                        model.show()
                        val buttonModel = composite.buttonComponent.model as ButtonModel
                        buttonModel.show()
                    }
                }
                // Unlike the binding cases, this branch returns Unit whether or not truncation
                // happened, so its result carries no information.
                return Unit
            }
            23 -> {
                val item = component as UnimplementedComponent
                return ComponentUnimplementedBinding.bind((item.rootView))
            }
            24 -> {
                val item = component as SpaceListItemComponent
                return ComponentSpaceListItemBinding.bind((item.rootView))
            }
            25 -> {
                val item = component as SpaceLinkAttachmentDefaultComponent
                return ComponentSpaceLinkAttachmentBinding.bind((item.rootView))
            }
            26 -> {
                val item = component as SpaceLinkAttachmentSmallComponent
                return ComponentSpaceLinkSmallAttachmentBinding.bind((item.rootView))
            }
            27 -> {
                // Same cast-then-bind step as the other cases, written inline without a local
                // variable.
                return ComponentAvatarDetailBinding.bind(((component as AvatarDetailComponent).rootView))
            }
            28 -> {
                val item = component as PeopleExplorerComposite
                // The BadgeView is built with the composite's root view context, so it shares that
                // Context and its theme. It is only wrapped here, not added to any parent.
                val context = item.rootView.context
                val badgeView = BadgeView(context)
                return ViewComponent(badgeView)
            }
            else -> {
                // This branch catches every other index, including negative ones, so a wrong index
                // with a non-frame component fails at this cast rather than being reported as an
                // unknown case.
                val item = component as FrameComponent
                return ComponentFrameBinding.bind((item.rootView))
            }
        }
    }
}
