// Stand-in for Intercom's FCM messenger service (intercom-sdk is not served): its obfuscated static
// c(application, task) keeps the push token a finished token task gave, for the support messenger.
package io.intercom.android.sdk.fcm

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task

class IntercomFcmMessengerService {
    companion object {
        @JvmStatic
        fun c(application: Application, task: Task<*>) {
            if (task.isSuccessful) application.getSharedPreferences("intercom", Context.MODE_PRIVATE)
                .edit().putString("fcm_token", task.result?.toString()).apply()
        }
    }
}
