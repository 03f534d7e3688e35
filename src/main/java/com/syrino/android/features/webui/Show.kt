package com.syrino.android.features.webui

import com.syrino.android.app.navigation.FragmentNavigator

/** Opens the page in the app's web UI screen. */
fun WebUiNavigator.show() = FragmentNavigator.showFragment(WebUiFragment.create(path))
