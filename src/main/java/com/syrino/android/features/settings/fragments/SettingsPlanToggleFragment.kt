package com.syrino.android.features.settings.fragments

import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment

/** Switches a purchased bundle to another of its plans. */
class SettingsPlanToggleFragment(val bundle: PurchasedBundleData) : MBFragment(), SubscriptionHandler
