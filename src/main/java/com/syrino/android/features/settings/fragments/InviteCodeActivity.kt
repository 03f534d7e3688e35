package com.syrino.android.features.settings.fragments

import androidx.appcompat.app.AppCompatActivity

/** The screen from which a member invites others to the network. */
class InviteCodeActivity : AppCompatActivity()
