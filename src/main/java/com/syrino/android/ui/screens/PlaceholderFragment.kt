package com.syrino.android.ui.screens

import com.syrino.android.ui.fragments.MBFragment

/** A screen that stands in place until its content comes. */
class PlaceholderFragment : MBFragment()
