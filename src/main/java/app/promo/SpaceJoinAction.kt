package app.promo

import app.callbacks.SwitchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.models.utils.ToastUtil

import callbacks.SharedCallback
import componentcallbacks.ComponentActionCallback
import wrappedcallbacks.WrappedCallback

import java.io.Serializable

/**
 * Serializable step in a promo card's join flow; kind selects which step runs.
 */
class SpaceJoinAction(
    val component: LegacyPromoCardComponent,
    val kind: Int     // 0, 1, 2, 3, else
) : MNAction, Serializable {

    override fun runThrows() {
        val b = component
        when (kind) {
            0 -> {
                NetworkPresenter.joinFlexSpace(b, b.model.flexSpace.id, SpaceJoinConsumer(b, 0), SharedCallback(20))
            }

            1 -> {
                (b.model as LegacyPromoCardModel).markIdle()
                b.model.markDirty()
            }

            2 -> {
                b.binding().leftButton.showSpinner(false)
            }

            3 -> {
                // Token-gated plans only show a warning and never mark the card busy.
                if (b.model.flexSpace.suggestedPlan.isTokenGated) {
                    ToastUtil.showWarning(MNString.fromStringRes(2131887890))
                } else if (!b.model.isBusy) {
                    b.model.markBusy()
                    // onFinish is kind 1. Every branch below is given it so the busy state can be
                    // cleared when that branch's work completes or fails.
                    val onFinish = SpaceJoinAction(b, 1)
                    if (b.canJoinDirectly()) {
                        val joinCallback = ComponentActionCallback(b, onFinish, 16)
                        b.model.flexSpace.join(b, WrappedCallback(joinCallback, 27), FinishConsumer(onFinish, 6))
                    } else if (!b.model.flexSpace.isMember && !b.model.flexSpace.isPublic) {
                        if (b.model.flexSpace.isPaid) {
                            if (b.model.flexSpace.suggestedPlan.isPaid) {
                                b.model.flexSpace.showSpaceAbout(
                                    FinishAction(onFinish, 0),
                                    FinishConsumer(onFinish, 1),
                                    FinishConsumer(onFinish, 2),
                                    false
                                )
                            } else if (b.model.flexSpace.isSuggestedPlanBundleTypeMultiple) {
                                b.model.flexSpace.showSpaceAbout(
                                    FinishAction(onFinish, 1),
                                    FinishConsumer(onFinish, 3),
                                    FinishConsumer(onFinish, 4),
                                    true
                                )
                            } else {
                                NetworkPresenter.getBundle(
                                    b,
                                    b.model.flexSpace.suggestedPlan.bundleId,
                                    null,
                                    SwitchingConsumer(28, SpaceResultConsumer(b, onFinish)),
                                    FinishConsumer(onFinish, 5)
                                )
                            }
                        } else {
                            NetworkPresenter.requestInviteForSpace(
                                b,
                                b.model.flexSpace.id,
                                SpaceResultConsumer(b, onFinish),
                                FinishConsumer(onFinish, 0)
                            )
                        }
                    } else if (b.model.flexSpace.isMember) {
                        b.handleMembership(onFinish)
                    } else {
                        // Only reached for a public space the user has not joined, which is joined
                        // the same way as the direct path.
                        val joinCallback = ComponentActionCallback(b, onFinish, 16)
                        b.model.flexSpace.join(b, WrappedCallback(joinCallback, 27), FinishConsumer(onFinish, 6))
                    }
                }
            }

            else -> {
                // The spinner is hidden again by kind 2 on completion, or by the error consumer
                // before it shows the error.
                b.binding().leftButton.showSpinner()
                b.model.flexSpace.showSpaceAbout(
                    SpaceJoinAction(b, 2),
                    SpaceJoinConsumer(b, 1),
                    SpaceJoinConsumer(b, 2),
                    false
                )
            }
        }
    }
}
