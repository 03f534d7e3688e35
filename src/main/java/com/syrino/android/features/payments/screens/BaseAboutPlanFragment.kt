package com.syrino.android.features.payments.screens

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.ui.fragments.BaseInfoFragment

/** The About page of a plan's space; presenceFilterID filters its member lists. */
abstract class BaseAboutPlanFragment : BaseInfoFragment() {
    val space get() = requireArguments().getSerializable("space") as OwnableSpace
    val presenceFilterID get() = requireArguments().getString("presence_filter_id")
}
