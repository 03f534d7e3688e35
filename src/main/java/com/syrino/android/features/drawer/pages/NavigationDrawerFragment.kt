package com.syrino.android.features.drawer.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.settings.DrawerActionCallback
import com.syrino.android.contexts.MBApplication

/** The navigation drawer's page. */
class NavigationDrawerFragment : Fragment() {
    @Suppress("UNCHECKED_CAST")
    val viewModel: NavigationDrawerViewModel by viewModels(factoryProducer = DrawerActionCallback(26) as () -> ViewModelProvider.Factory)

    // The activity that holds the drawer.
    val drawerHost get() = MBApplication.mainActivity
}
