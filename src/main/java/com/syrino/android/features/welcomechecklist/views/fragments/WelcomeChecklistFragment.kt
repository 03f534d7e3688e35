package com.syrino.android.features.welcomechecklist.views.fragments

import com.syrino.android.ui.fragments.MBFragment

/** The new member's welcome checklist. */
class WelcomeChecklistFragment : MBFragment()
