package com.syrino.android.data.constants

import androidx.annotation.ColorRes
import com.syrino.android.R

/** The looks of the app's older buttons: FILL_NETWORK is filled with the network's colour. */
enum class LegacyButtonStyle(@ColorRes val fill: Int) {
    FILL_NETWORK(R.color.network_primary),
    DISABLED(R.color.gray),
}
