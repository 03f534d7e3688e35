package app.dispatch5

import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.payments.screens.ProductListPopup
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.idle
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @get:Rule val app = AppRule()

    @Test
    fun busyAwaited() {
        val c = listOf(ContainerComponent().apply { model.isBusy = true })
        var done = false
        ParallelExecutor.waitForIdle(c) { done = it }
        check(!ParallelExecutor.allIdle(c) && !done)
        c[0].model.isBusy = false
        check(ParallelExecutor.allIdle(c) && done)
    }

    @Test
    fun aFreeBundlesBuyButtonStartsThePlanChange() {
        app.startMainActivity()
        val popup = ProductListPopup().apply { bundle = PurchasedBundleData(4, "B", listOf(PlanData(9)), isFree = true) }
        popup.show()
        idle()
        val button = ButtonGutterModel()
        popup.onBuyClicked.accept(button)
        idle()
        assertEquals(InternalOnboardingStrategy.PLAN_MODIFICATION, InternalOnboarding.navigator.strategy)
        assertFalse(button.isBusy)
    }
}
