/*
 * Holds the data an automation sent; Factory gives the same data object to each view model it
 * creates.
 */
package com.syrino.android.features.automations.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData

/** The on-screen automation dialog's state: the data the automation sent. */
class AutomationOnScreenViewModel(val triggerData: AutomationDialogTriggeredData) : ViewModel() {
    /**
     * It ignores modelClass and always builds AutomationOnScreenViewModel, so the unchecked cast
     * holds only when that class is requested.
     */
    class Factory(private val triggerData: AutomationDialogTriggeredData) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = AutomationOnScreenViewModel(triggerData) as T
    }
}
