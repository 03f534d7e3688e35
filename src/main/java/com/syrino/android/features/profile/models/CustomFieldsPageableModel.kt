package com.syrino.android.features.profile.models

import androidx.compose.runtime.mutableStateListOf
import com.syrino.android.features.customfields.models.CustomField

/** The custom fields loaded so far, page by page. */
class CustomFieldsPageableModel {
    val fields = mutableStateListOf<CustomField>()
}
