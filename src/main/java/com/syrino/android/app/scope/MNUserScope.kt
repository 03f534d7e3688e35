package com.syrino.android.app.scope

/** The scope that a member's screens are composed in. */
interface MNUserScope
