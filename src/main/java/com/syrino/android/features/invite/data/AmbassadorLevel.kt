package com.syrino.android.features.invite.data

/** A level of the ambassador programme; achieved once the member has reached it. */
class AmbassadorLevel(val id: Long, val isAchieved: Boolean)
