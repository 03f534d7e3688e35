/*
 * Hosts the custom field drilldown. Its view model comes from a factory that a dispatcher returns,
 * and Screen wraps composable content in a full-size frame.
 */
package com.syrino.android.features.customfields.screens

import app.callbacks.DispatchCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.ui.fragments.MBFragment

/** Picks a value of a custom field from its options. */
class CustomFieldsDrilldownFragment : MBFragment() {
    /**
     * viewModels is lazy, so the factory is fetched on the first read of viewModel. The cast
     * throws if the dispatcher returns anything other than a ViewModelProvider.Factory.
     */
    val viewModel by viewModels<CustomFieldsDrilldownFragmentModel> { DispatchCallback(this, 19)() as ViewModelProvider.Factory }

    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        // The Box takes all the space it is offered before drawing content.
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object
}
