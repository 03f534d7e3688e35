package com.syrino.android.ui.fragments

import androidx.fragment.app.Fragment

/** The app's base screen. */
open class MBFragment : Fragment()
