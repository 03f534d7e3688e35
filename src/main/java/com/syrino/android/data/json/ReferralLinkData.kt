package com.syrino.android.data.json

/** The member's referral link for the network. */
class ReferralLinkData(val referralLink: String)
