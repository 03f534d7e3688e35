package com.syrino.android.features.profile.screens

import android.app.AlertDialog.BUTTON_POSITIVE
import com.pusher.client.Pusher
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.json.*
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.testing.*
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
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

    @Test
    fun configAndPusher() {
        app.backend.put("/config", "{}")
        var c: Any? = null
        MainScope().launch { c = (ProfileScreenActions(17)(AppTokenData("t")) as Flow<*>).first() }
        waitFor("c") { c != null }
        assertEquals("t", AppConfig.appToken)
        (ProfileScreenActions(24)("t") as Pusher).subscribePrivate("private-a")
    }
}
