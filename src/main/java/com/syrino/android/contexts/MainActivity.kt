package com.syrino.android.contexts

import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import android.content.pm.PackageManager
import android.os.Bundle
import greetingconsumers.GreetingPopup
import app.actions3.CallbackAction
import app.callbacks2.CallbackDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.facebook.login.widget.DelegatingCallback
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.presenters.utils.ShakeDetector
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.features.drawer.DrawerHostAdapter
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import kotlinx.coroutines.launch
import androidx.activity.OnBackPressedCallback
import android.hardware.Sensor
import android.hardware.SensorManager
import com.syrino.android.features.debug.bugreporter.screens.BugReporterFragment

class MainActivity : AppCompatActivity(), SubscriptionHandler {
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.mainActivity = this
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        findViewById<ViewPager2>(R.id.drawer_container).adapter = drawerAdapter
        // The loaded session draws the drawer and the page shown anew.
        AppSession.load({ refreshDrawer(); FragmentNavigator.getMainFragment()?.currentPage()?.rerenderView(); CallbackAction(13).run(); GreetingPopup.showIfNew(); StrictPrivacyPopup.showIfRequired() }, { DialogUtil.showError(it) })
        // The backend's maintenance notice shows as a toast; without one (the request fails) nothing shows.
        val notice = MNConsumer<Any?> { if (it != "") ToastUtil.showDefault(it as String) }
        NetworkPresenter.getMaintenanceMessage(CallbackDispatcher(23, notice), CallbackDispatcher(24, notice))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, MainFragment(), MainFragment.TAG)
                .commit()
        }
        lifecycleScope.launch {
            MBApplication.navigationBus.commands.collect { handleNavigationCommandCoroutine(it, this@MainActivity) }
        }
        lifecycleScope.launch {
            EventBus.events.collect { drawerRefreshEventCoroutine(it, this@MainActivity) }
        }
        // Back asks the screen on top first; unless the screen took it, back goes on as usual.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((FragmentNavigator.getCurrentFragment() as? MBFragment)?.backResponder?.respond(null) == true) return
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    // A shake of the device opens the bug reporter; the accelerometer is heard only while the app is in front.
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }
    private val shakeDetector by lazy { ShakeDetector(DelegatingCallback(this, 0)) }

    // Back in the app, the member is loaded again for a new greeting.
    override fun onRestart() {
        super.onRestart()
        SwitchCallbackConsumer(MainContainerFragment(), this, 21).accept(null)
    }

    override fun onResume() {
        super.onResume()
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(shakeDetector, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(shakeDetector)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DevicePermissionHandler.onResult(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    // Kind 5 is past the failure kinds of NavigationCommandAction, so the command runs.
    fun handleCommand(command: NavigationCommand) {
        if (command.includeLoading) LoadingDialog.showDark()
        NavigationCommandAction(command, 5).run()
    }

    // The drawer's pages: the navigation drawer.
    private val drawerAdapter by lazy { DrawerHostAdapter(this) }

    // Builds the drawer's content anew.
    fun refreshDrawer() = drawerAdapter.drawerFragmentLazy.value.refresh()

    fun openDrawer(animate: Boolean) {
        drawerLayout.openDrawer(GravityCompat.START, animate)
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START, false)
    }

    // Google Play services' client for the last known location; it connects on first use.
    val googleApiClient: GoogleApiClient? by lazy { GoogleApiClient.Builder(this).addApi(LocationServices.API).build().apply { connect() } }

    // Opens the bug reporter, as a shake of the device does.
    fun showBugFiler() = BugReporterFragment().show()
}
