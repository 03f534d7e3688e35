/*
 * Companion launchers open this activity from the main activity, with the space id and flags in
 * the intent, and onCreate branches on the is_caster flag. Casters see a media setup row, which
 * gains a camera dropdown only once camera permission is granted. For everyone else,
 * LiveBroadcastFragment is built from the intent and shown, and this activity finishes at once.
 * start and startAsCreator never set is_caster, so their launches always take the watching branch.
 */
package com.syrino.android.features.live.context

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.actions2.ActionDispatcher
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.R
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import androidx.appcompat.app.AppCompatActivity
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.live.models.LiveSpace

/** The live broadcast screen; a caster broadcasts to the space whose id it is given. */
class LiveBroadcastActivity : AppCompatActivity() {
    // A caster first sets up the camera: once it may be used, the setup shows it is ready and its
    // cameras can be chosen from a dropdown at the row's start.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setup's own root is a bare placeholder View; only its row component is put on
        // screen.
        val setup = LiveBroadcastMediaSetupComposite(View(this))
        setContentView(setup.rowComponent.rootView)
        // A missing flag reads as false, so any intent without it takes the watching branch.
        if (intent.getBooleanExtra("is_caster", false)) DevicePermissionHandler.handlePermission({
            // On denial nothing is added, and the row stays as it is.
            if (it) {
                ActionDispatcher(setup, 7).run()
                val cameras = DropdownModel(getString(R.string.camera), MediaDevice.listVideoDevices(), { d -> (d as MediaDevice).label })
                // Index 0 puts the dropdown first in the row; its selection handler is built from
                // the same cameras model.
                setup.rowComponent.rootView.addView(DropdownComponent(this, cameras).apply { onItemSelected = setup.onCameraSelected(cameras) }.rootView, 0)
            }
        }, DevicePermissionHandler.Permission.CAMERA)
        // Others watch the broadcast in the main screen.
        else { LiveBroadcastFragment().apply { onUpdateFragmentView(intent) }.show(); finish() }
    }

    companion object {
        @JvmStatic
        fun start(liveSpace: LiveSpace, owningSpace: OwnableSpace? = null) = start(liveSpace, owningSpace, false)

        @JvmStatic
        fun startAsCreator(liveSpace: LiveSpace, owningSpace: OwnableSpace) = start(liveSpace, owningSpace, true)

        /**
         * owning_space_id is null when no owning space is given.
         */
        private fun start(liveSpace: LiveSpace, owningSpace: OwnableSpace?, asCreator: Boolean) {
            val activity = MBApplication.mainActivity
            activity.startActivity(Intent(activity, LiveBroadcastActivity::class.java).putExtra("space_id", liveSpace.id)
                .putExtra("owning_space_id", owningSpace?.id).putExtra("is_creator", asCreator))
        }

        /**
         * The two startForCaster overloads differ only in where the space id comes from.
         */
        @JvmStatic
        fun startForCaster(network: Network) {
            val activity = MBApplication.mainActivity
            activity.startActivity(Intent(activity, LiveBroadcastActivity::class.java).putExtra("space_id", network.id).putExtra("is_caster", true))
        }

        @JvmStatic
        fun startForCaster(space: FlexSpace) {
            val activity = MBApplication.mainActivity
            activity.startActivity(Intent(activity, LiveBroadcastActivity::class.java).putExtra("space_id", space.id).putExtra("is_caster", true))
        }
    }
}
