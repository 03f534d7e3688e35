/*
 * Runs one step of a legacy promo card's join flow, picked by kind. Kind 3 is the entry point: it
 * checks token gating and the busy flag, marks the model busy, then picks a direct join, plan or
 * bundle handling, an invite request or membership handling. Kind 1 calls markIdle and markDirty,
 * kind 2 hides the spinner, and kind 0 joins through NetworkPresenter. Any other kind shows the
 * spinner and opens the about screen.
 */
package app.promo

import app.callbacks.SwitchingConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.models.utils.ToastUtil

import callbacks.SharedCallback
import componentcallbacks.ComponentActionCallback
import wrappedcallbacks.WrappedCallback

import java.io.Serializable

class SpaceJoinAction(
    val component: LegacyPromoCardComponent,
    val kind: Int     // 0, 1, 2, 3, else
) : MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            0 -> {
                NetworkPresenter.joinFlexSpace(component, component.model.flexSpace.id, SpaceJoinConsumer(component, 0), SharedCallback(20))
            }

            1 -> {
                component.model.markIdle()
                component.model.markDirty()
            }

            2 -> {
                component.binding().leftButton.showSpinner(false)
            }

            3 -> {
                if (component.model.flexSpace.suggestedPlan.isTokenGated) {
                    ToastUtil.showWarning(MNString.fromStringRes(R.string.token_gating_not_available))
                } else if (!component.model.isBusy) {
                    component.model.markBusy()
                    // onFinish is handed to each branch below, wrapped in FinishAction or
                    // FinishConsumer where a callback type is needed, so each path can end in the
                    // same markIdle-and-markDirty step.
                    val onFinish = SpaceJoinAction(component, 1)
                    if (component.canJoinDirectly()) {
                        val joinCallback = ComponentActionCallback(component, onFinish, 16)
                        component.model.flexSpace.join(component, WrappedCallback(joinCallback, 27), FinishConsumer(onFinish, 6))
                    } else if (!component.model.flexSpace.isMember && !component.model.flexSpace.isPublic) {
                        if (component.model.flexSpace.isPaid) {
                            if (component.model.flexSpace.suggestedPlan.isPaid) {
                                component.model.flexSpace.showSpaceAbout(
                                    FinishAction(onFinish, 0),
                                    FinishConsumer(onFinish, 1),
                                    FinishConsumer(onFinish, 2),
                                    false
                                )
                            } else if (component.model.flexSpace.isSuggestedPlanBundleTypeMultiple) {
                                component.model.flexSpace.showSpaceAbout(
                                    FinishAction(onFinish, 1),
                                    FinishConsumer(onFinish, 3),
                                    FinishConsumer(onFinish, 4),
                                    true
                                )
                            } else {
                                // The suggested plan here is neither paid nor a multiple bundle,
                                // so its bundle is fetched first and SpaceResultConsumer handles
                                // the result.
                                NetworkPresenter.getBundle(
                                    component,
                                    component.model.flexSpace.suggestedPlan.bundleId,
                                    null,
                                    SwitchingConsumer(28, SpaceResultConsumer(component, onFinish)),
                                    FinishConsumer(onFinish, 5)
                                )
                            }
                        } else {
                            NetworkPresenter.requestInviteForSpace(
                                component,
                                component.model.flexSpace.id,
                                SpaceResultConsumer(component, onFinish),
                                FinishConsumer(onFinish, 0)
                            )
                        }
                    } else if (component.model.flexSpace.isMember) {
                        component.handleMembership(onFinish)
                    } else {
                        // Remaining case is a public space the user has not joined, joined the
                        // same way as the direct-join branch.
                        val joinCallback = ComponentActionCallback(component, onFinish, 16)
                        component.model.flexSpace.join(component, WrappedCallback(joinCallback, 27), FinishConsumer(onFinish, 6))
                    }
                }
            }

            else -> {
                // The spinner shown here is hidden again by the kind-2 action passed below, or by
                // the kind-1 consumer, which also shows a CommandError dialog.
                component.binding().leftButton.showSpinner()
                component.model.flexSpace.showSpaceAbout(
                    SpaceJoinAction(component, 2),
                    SpaceJoinConsumer(component, 1),
                    SpaceJoinConsumer(component, 2),
                    false
                )
            }
        }
    }
}
