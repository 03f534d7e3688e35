package com.syrino.android.ui.components.headers

import com.syrino.android.ui.fragments.BaseAboutFragment

/** The model of a dynamic title header: the about screen it heads. */
class DynamicTitleHeaderModel private constructor(val fragment: BaseAboutFragment) {
    companion object {
        @JvmStatic
        fun newInstance(fragment: BaseAboutFragment) = DynamicTitleHeaderModel(fragment)
    }
}
