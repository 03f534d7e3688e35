package com.syrino.android.features.badges.components.models

import com.syrino.android.data.json.BadgeData

/** One badge in a list of badges. */
class BadgeListItemModel(val badge: BadgeData)
