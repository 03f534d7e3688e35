package com.syrino.android.features.invite.screens

import com.syrino.android.ui.fragments.MBFragment

/** The screen from which a member invites people to the network. */
class InviteFragment : MBFragment()
