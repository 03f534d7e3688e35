package com.syrino.android.contexts

import android.app.Application
import com.syrino.android.app.navigation.NavigationBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import timber.log.Timber

class MBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Robolectric creates the application once a test, in one process
        if (Timber.forest().isEmpty()) Timber.plant(Timber.DebugTree())
    }

    companion object {
        lateinit var instance: MBApplication

        // The activity on screen; MainActivity sets itself here when it is created.
        lateinit var mainActivity: MainActivity

        // App-wide scope for work that outlives a screen.
        val scope: CoroutineScope = MainScope()

        // Navigation commands on their way to MainActivity.
        val navigationBus = NavigationBus()
    }
}
