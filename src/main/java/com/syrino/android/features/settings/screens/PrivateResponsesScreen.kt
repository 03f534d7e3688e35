package com.syrino.android.features.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.models.CustomFieldsPageableModel

// The custom fields the private responses setting lists.
@JvmField
val pageableModel = CustomFieldsPageableModel()

/** A custom field's row; a tap opens it. */
@Composable
fun CustomFieldItem(field: CustomField, onClick: (CustomField) -> Unit) {
    BasicText(field.title, Modifier.clickable { onClick(field) })
}
