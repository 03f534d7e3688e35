package com.syrino.android.features.profile.screens

import android.app.AlertDialog.BUTTON_POSITIVE
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.testing.*
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileScreenActionsTest {
    @get:Rule val app = AppRule()

    @Test
    fun toastSettingsDialogAndNetworkScreen() {
        app.startMainActivity()
        ProfileScreenActions(5)(JSToastData("Saved", "success"))
        idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        SmallDialogBuilder().also { ProfileScreenActions(11)(it) }.show()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("OPEN SETTINGS", dialog.getButton(BUTTON_POSITIVE).text)
        assertEquals(true, ProfileScreenActions(6)(MBFragment()))
    }
}
