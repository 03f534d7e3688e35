/*
 * Two-step plan-change action selected by caseIndex. Index 0 hands PaymentController a new
 * instance with index 1, to run after a bundle purchase or cancellation. Any other index casts the
 * fragment to SettingsPlanFragment, rebuilds its components, closes the loading dialog and shows
 * the plan-changed toast.
 */
package app.settings.actions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import java.io.Serializable

class FragmentActionRunnable(
    val fragment: MBFragment,
    val caseIndex: Int,
) : MNAction, Serializable {

    override fun runThrows() {
        when (caseIndex) {
            0 -> {
                // Refresh the plan screen once the bundle purchase or cancellation completes
                PaymentController.onBundleBuyOrCancel(FragmentActionRunnable(fragment, 1))
            }
            else -> {
                (fragment as SettingsPlanFragment).onSetupComponents()
                LoadingDialog.close()
                ToastUtil.showDefault(R.string.plan_changed)
            }
        }
    }
}
