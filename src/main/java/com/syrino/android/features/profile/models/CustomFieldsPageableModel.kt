package com.syrino.android.features.profile.models

import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.ui.compose.components.infiniteloading.PageableModel

/** The network's custom fields, as a list pages of them load into. */
class CustomFieldsPageableModel(private val fields: List<CustomField>) : PageableModel<Long, CustomField> {
    override val count get() = fields.size

    override fun get(index: Int) = fields[index]
}
