package com.syrino.android.features.welcomechecklist.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.actions3.CallbackAction
import app.actions5.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The new member's welcome checklist. */
class WelcomeChecklistFragment : MBFragment() {
    // The checklist's items, one row each.
    val adapter = LegacyComponentAdapter(mutableListOf<BaseComponent>())

    // Its Close button, and its step to one's own profile.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        addView(Button(context).apply { setText(R.string.close); setOnClickListener { CallbackAction(1).run() } })
        addView(Button(context).apply { setText(R.string.profile); setOnClickListener { ActionDispatcher(2).run() } })
    }
}
