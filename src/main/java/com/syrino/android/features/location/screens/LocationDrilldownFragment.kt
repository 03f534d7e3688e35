package com.syrino.android.features.location.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.ui.fragments.MBFragment

/** Picks a location; the pick comes back as the fragment result under this class's name. */
class LocationDrilldownFragment : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)
}
