package com.syrino.android.features.detail.components

/** A card naming a member, whose tap opens their profile. */
class MemberAttributionCardModel
