package com.syrino.android.data.models

import org.json.JSONObject

/** The marketing parameters the app was opened with, from a Branch link. */
class MarketingInfo {
    var params = JSONObject()
        private set

    fun handleBranchIOParams(params: JSONObject) {
        this.params = params
    }

    companion object {
        private val instance = MarketingInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
