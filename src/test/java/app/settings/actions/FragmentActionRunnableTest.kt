/*
 * Follows a purchase update on the plan settings screen. After the plan screen is shown and its
 * first button clicked, a dark loading dialog is opened and the billing stub reports a purchase
 * update; the first child must then be a new button, the dialog hidden and a toast shown.
 */
package app.settings.actions

import android.widget.Button
import android.widget.LinearLayout
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.stubs.billing.StoreBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FragmentActionRunnableTest : AppTest() {
    @Test
    fun aPurchaseUpdateAfterTheButtonRebuildsThePlanScreenAndToasts() {
        app.startMainActivity()
        val plan = SettingsPlanFragment()
        FragmentNavigator.showFragment(plan)
        idle()
        // The fragment's root must be a LinearLayout whose first child is a Button, or the casts
        // fail.
        val button = (plan.requireView() as LinearLayout).getChildAt(0) as Button
        button.performClick()
        // Opened after the click so the test can check that the purchase update closes it.
        LoadingDialog.showDark()
        StoreBilling.reportPurchaseUpdate()
        idle()
        // assertNotSame against the old reference shows the view was rebuilt rather than updated
        // in place.
        assertNotSame(button, (plan.requireView() as LinearLayout).getChildAt(0))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Your plan has been updated", ShadowToast.getTextOfLatestToast())
    }
}
