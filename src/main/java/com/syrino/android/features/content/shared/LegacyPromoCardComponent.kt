package com.syrino.android.features.content.shared

import app.actions.DispatchAction
import android.view.View
import app.promo.SpaceJoinAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.utils.sendNavigationCommand
import app.binding.DeferredProvider
import app.deeplink.DeferredAction

/**
 * A card that promotes a space: its left button joins the space (SpaceJoinAction 3, unbound until it has run), a tap on the card
 * opens the space's About page (SpaceJoinAction 4).
 */
class LegacyPromoCardComponent(val model: LegacyPromoCardModel, val rootView: View) : SubscriptionHandler {
    private val binding by lazy { DeferredProvider(this, 11)() as ComponentPromoCardBinding }

    init {
        model.onDirty = { bind() }
        binding.leftButton.setOnClickListener { DeferredAction(this, SpaceJoinAction(this, 3), 16).run() }
        rootView.setOnClickListener { SpaceJoinAction(this, 4).run() }
        bind()
    }

    fun binding() = binding

    private fun bind() {
        binding.leftButton.setText(if (model.flexSpace.isMember) R.string.promo_card_open else R.string.promo_card_join)
        binding.leftButton.isEnabled = !model.isBusy
    }

    // A space open to all that the member is not in yet is joined with one tap.
    fun canJoinDirectly() = !model.flexSpace.isMember && model.flexSpace.isPublic && !model.flexSpace.isPaid

    // A member's tap opens the space.
    fun handleMembership(onFinish: MNAction) {
        sendNavigationCommand(NavigateToSpace(model.flexSpace.id, onComplete = onFinish))
    }

    fun resetAction() = binding.leftButton.setOnClickListener(null)

    fun bindAction(action: MNAction) = binding.leftButton.setOnClickListener { DispatchAction(action, 24).run() }
}
