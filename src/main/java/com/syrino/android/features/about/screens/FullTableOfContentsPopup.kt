package com.syrino.android.features.about.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.DispatchCallback
import com.syrino.android.ui.fragments.MBFragment

/** A course's whole table of contents; the course comes in the "course" argument. */
class FullTableOfContentsPopup : MBFragment() {
    val course by lazy(DispatchCallback(this, 11))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)
}
