// Stand-in for Intercom's IntercomSheetActivity (intercom-sdk is not served): its obfuscated static
// g(activity, result) hands a launched screen's result back as the sheet's own and closes the sheet.
package io.intercom.android.sdk.activities

import android.app.Activity
import androidx.activity.result.ActivityResult

class IntercomSheetActivity : Activity() {
    companion object {
        @JvmStatic
        fun g(activity: IntercomSheetActivity, result: ActivityResult) {
            activity.setResult(result.resultCode, result.data)
            activity.finish()
        }
    }
}
