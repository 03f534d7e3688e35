/*
 * Wraps another conversation binder so that each chat row is a container holding a separator, an
 * attribution line and the wrapped binder's header component. createComponent builds that header
 * once and stores it with the separator and attribution in a HeaderContainer, kept as the
 * container's data tag. On every populate, the three children are removed, the previous item in
 * the fragment's conversation is compared with the current one, and only the needed parts are
 * added back, with the header always last. canBind and toString pass through to the wrapped
 * binder.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The type parameter C is the component type built by the wrapped binder and held as the header.
 */
class ChatHeaderBinder<C : BaseComponent>(
    val fragment: LegacyBaseConversationDetailFragment,
    val originalBinder: ComponentBinder<C, Conversation>
) : ComponentBinder<ContainerComponent, Conversation> {

    override fun createComponent(): ContainerComponent {
        val container = ContainerComponent(ContainerModel())
        val model: BaseComponentModel = container.model
        // Row clicks go to the fragment through handler index 15.
        model.onClickHandler = IndexedHandler(fragment, 15)
        model.setDataTag(HeaderContainer(originalBinder.createComponent()))
        return container
    }

    override fun populateComponent(component: ContainerComponent, data: Conversation) {
        val container = component
        val conversation = data
        // The item at position 0 has no predecessor, so it always gets the full separator.
        val itemPosition = fragment.conversation.getItemPosition(conversation)
        val previousConversation = if (itemPosition == 0) {
            null
        } else {
            fragment.conversation.getItem(itemPosition - 1)
        }

        // This cast holds only for containers built by createComponent, which sets the tag.
        @Suppress("UNCHECKED_CAST")
        val headerContainer = container.model.getDataTag() as HeaderContainer<C>

        val header = headerContainer.header
        val attribution = headerContainer.attribution
        // All three children are removed first so a reused container does not keep parts from its
        // previous bind.
        container.removeChild(attribution)

        val separator = headerContainer.separator
        container.removeChild(separator)

        container.removeChild(header)

        var separatorType: SeparatorType? = null

        val timeGap = when {
            // The previous message is older, so the gap is positive: a previous age of 600 s and a
            // current age of 100 s give 500 s.
            previousConversation == null -> 0L
            else -> previousConversation.getMessageData().getAgeInSeconds() - conversation.getMessageData().getAgeInSeconds()
        }

        // A new sender or a long gap gets a timestamp; a shorter gap from the same sender only re-attributes
        when {
            previousConversation == null -> {
                separatorType = SeparatorType.TIMESTAMP_AND_ATTRIBUTION
            }
            // A different sender always gets attribution; a timestamp is added too if the gap is
            // over the separator threshold.
            previousConversation.getMessageData().user.id != conversation.getMessageData().user.id -> {
                separatorType = if (timeGap > AppConfig.getChatSeparatorSeconds()) {
                    SeparatorType.TIMESTAMP_AND_ATTRIBUTION
                } else {
                    SeparatorType.ATTRIBUTION
                }
            }
            // For the same sender, a gap over the separator threshold gets both parts.
            timeGap > AppConfig.getChatSeparatorSeconds() -> {
                separatorType = SeparatorType.TIMESTAMP_AND_ATTRIBUTION
            }
            // A same-sender gap above only the set-gap threshold gets attribution; smaller gaps
            // leave separatorType null, so only the header is added.
            timeGap > AppConfig.getChatSetGapSeconds() -> {
                separatorType = SeparatorType.ATTRIBUTION
            }
        }

        if (separatorType != null) {
            when (separatorType) {
                SeparatorType.TIMESTAMP_AND_ATTRIBUTION -> {
                    val model = separator.model
                    model.setHasShadow(fragment.shouldShowElevation())
                    model.setHasTimestamp(fragment.shouldShowTimestamps())
                    model.setTimestamp(conversation.getMessageData().createdAt)
                    populateAttribution(attribution, conversation)
                    // Separator goes before attribution, and both go before the header added
                    // below.
                    container.addChild(separator)
                    container.addChild(attribution)
                }
                SeparatorType.ATTRIBUTION -> {
                    populateAttribution(attribution, conversation)
                    container.addChild(attribution)
                }
            }
        }

        originalBinder.populateComponent(header, conversation)

        // The top margin depends on whether the row is attributed: attributed text rows and
        // attributed media rows use different margins, and unattributed rows use the plain sent
        // margin.
        val topMargin = if (separatorType != null) {
            if (conversation.getMessageData().type == "text") {
                R.dimen.mn_chat_margin_attributed_to_sent_text
            } else {
                R.dimen.mn_chat_margin_attributed_to_sent_media
            }
        } else {
            R.dimen.mn_chat_margin_sent
        }
        header.withTopMarginRes(topMargin)

        container.addChild(header)

        // Rendering runs after all children are back, so it sees the final layout.
        container.renderAndPopulate()
    }

    /**
     * Configures the attribution line; profile clicks use handler index 16.
     */
    fun populateAttribution(
        attribution: ChatAttributionComponent,
        conversation: Conversation
    ) {
        val model: ChatAttributionModel = attribution.model
        model.setOnUserProfileClickHandler(IndexedHandler(fragment, 16))
        model.setHasShadow(fragment.shouldShowElevation())
        model.setHasTimestamp(fragment.shouldShowTimestamps())
        model.setTimestamp(conversation.getMessageData().createdAt)
        model.setMember(conversation.getMessageData().user)
        // The live-space check comes first, so a chat that is both live-space and private tracks
        // blocked status only.
        model.setUpdateTrackingMode(if (fragment.conversation.isLiveSpaceChat()) {
            Avatar.UpdateTrackingMode.BLOCKED_ONLY
        } else {
            if (fragment.conversation.isPrivateChat()) {
                Avatar.UpdateTrackingMode.ALL_STATUS
            } else {
                Avatar.UpdateTrackingMode.PRESENCE_ONLY
            }
        })
    }

    /**
     * Binding rules come only from the wrapped binder.
     */
    override fun canBind(data: Conversation): Boolean {
        return originalBinder.canBind(data)
    }

    override fun toString(): String {
        return originalBinder.toString()
    }
}
