package com.syrino.android.extensions

import com.syrino.android.app.models.spaces.api.FlexSpace

// A missing space has no course.
fun FlexSpace?.hasCourse() = this?.hasCourse == true
