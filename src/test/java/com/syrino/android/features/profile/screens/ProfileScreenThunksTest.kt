/*
 * Tests ProfileScreenThunks, which is built from an id and invoked with no arguments. Some ids
 * push screens and others go back one step, checked by the top fragment after idle. SSO ids open
 * an SSO profile dialog while the network locks the avatar, and id 22 opens the camera once the
 * lock is gone and camera permission is granted. Provider ids return view model factories, a
 * location loader and a list.
 */
package com.syrino.android.features.profile.screens

import android.Manifest
import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.NetworkData
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileScreenThunksTest : AppTest() {
    @Test
    fun screenIdsShowTheirScreenAndBackIdsLeaveIt() {
        val activity = app.startMainActivity()
        // Ids 14, 23 and 99 stack settings, links editing and the member feed, in that order.
        for ((id, type) in listOf(14 to SettingsRootFragment::class, 23 to PersonalLinksEditFragment::class, 99 to MemberFeedFragment::class)) {
            ProfileScreenThunks(id)()
            idle()
            assertEquals("id $id", type, top()!!::class)
        }
        // Ids 17 and 19 each pop one screen: after 17 links editing is on top again, and after 19
        // settings is.
        for ((id, type) in listOf(17 to PersonalLinksEditFragment::class, 19 to SettingsRootFragment::class)) {
            ProfileScreenThunks(id)()
            idle()
            assertEquals("id $id", type, top()!!::class)
        }
    }

    @Test
    fun ssoIdsOpenTheSsoEditorAndId22OpensTheCameraOtherwise() {
        // Network 7 with ssoAvatarLocked is stored before the activity starts. Under that network,
        // ids 20, 21 and 22 all open the SSO dialog.
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "sso": true, "ssoAvatarLocked": true}""")
        val activity = app.startMainActivity()
        for (id in listOf(20, 21, 22)) {
            ProfileScreenThunks(id)()
            idle()
            // The dialog is found as the last fragment rather than through top(), and it is
            // dismissed immediately so the next id starts with no dialog showing.
            assertTrue("id $id", activity.supportFragmentManager.fragments.last() is SSOProfileDialog)
            (activity.supportFragmentManager.fragments.last() as SSOProfileDialog).dismissNow()
        }
        // The session network is replaced by one without the avatar lock, and camera permission is
        // granted, so id 22 now opens the camera.
        AppSession.network = Network.from(Gson().fromJson("""{"id": 7, "name": "Test Network", "sso": true}""", NetworkData::class.java))
        shadowOf(MBApplication.instance as Application).grantPermissions(Manifest.permission.CAMERA)
        ProfileScreenThunks(22)()
        idle()
        assertTrue(top() is CameraFragment)
    }

    @Test
    fun providerIdsGiveTheirFactoriesAndLoader() {
        val store = ViewModelStore()
        // Each factory must be able to create its model from an empty ViewModelStore.
        assertTrue(ViewModelProvider(store, ProfileScreenThunks(18)() as ViewModelProvider.Factory)[ProfileEditFragmentModel::class.java] is ProfileEditFragmentModel)
        assertTrue(ViewModelProvider(store, ProfileScreenThunks(24)() as ViewModelProvider.Factory)[ProfileFragmentModel::class.java] is ProfileFragmentModel)
        assertEquals(100, (ProfileScreenThunks(28)() as com.syrino.android.features.profile.models.LocationLoader).pageSize)
        // Id 15 returns a list of 16 entries.
        assertEquals(16, (ProfileScreenThunks(15)() as List<*>).size)
    }
}
