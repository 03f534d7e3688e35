package com.syrino.android.data.models

import com.syrino.android.data.json.CategoryData

/** A category that the member can pick. */
class SelectableCategory(val data: CategoryData) {
    var isSelected = false
}
