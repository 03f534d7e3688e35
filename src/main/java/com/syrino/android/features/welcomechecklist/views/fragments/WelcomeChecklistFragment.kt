package com.syrino.android.features.welcomechecklist.views.fragments

import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The new member's welcome checklist. */
class WelcomeChecklistFragment : MBFragment() {
    // The checklist's items, one row each.
    val adapter = LegacyComponentAdapter(mutableListOf<BaseComponent>())
}
