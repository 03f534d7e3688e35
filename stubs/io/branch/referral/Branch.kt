// Stand-in for Branch's deep-link SDK (io.branch.sdk.android is not served): only the listener that hears
// a link session's referring parameters or its error.
package io.branch.referral

import org.json.JSONObject

class Branch {
    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }
}
