package com.syrino.android.ui.adapters

import androidx.fragment.app.Fragment

/** A list's adapter: its rows come from source, and taps go to listener. */
class GenericListAdapter(val source: Fragment, val listener: Fragment)
