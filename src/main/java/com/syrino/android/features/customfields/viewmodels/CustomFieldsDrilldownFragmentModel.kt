/*
 * Holds the custom field a drilldown shows. Factory exists so the field can reach the view model's
 * constructor.
 */
package com.syrino.android.features.customfields.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.customfields.models.CustomField

/** The custom field drilldown's state: the field whose options it shows. */
class CustomFieldsDrilldownFragmentModel(val customField: CustomField) : ViewModel() {
    class Factory(private val customField: CustomField) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always returns this model. Asking for another class fails
         * at the caller's use of the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = CustomFieldsDrilldownFragmentModel(customField) as T
    }
}
