package com.syrino.android.features.payments.components

import com.syrino.android.data.json.finance.BundleData

/** A space's bundle as a purchase shows it. */
class SpaceBundleData(val bundleData: BundleData)
