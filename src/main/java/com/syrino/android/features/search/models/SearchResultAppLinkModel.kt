package com.syrino.android.features.search.models

import com.syrino.android.data.json.AppLinkData

/** A link into the app found by search. */
class SearchResultAppLinkModel(val appLinkData: AppLinkData)
