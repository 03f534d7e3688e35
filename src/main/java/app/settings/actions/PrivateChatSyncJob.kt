package app.settings.actions

import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User

/**
 * Brings the signed-in member in line with the private-chat settings just saved: reloads them from
 * the backend. type is the job's kind, as the app's dispatchers take one; the app starts kind 2.
 */
class PrivateChatSyncJob(val type: Int) {
    suspend fun run() {
        AppSession.user = User(NetworkPresenter.getMe())
    }
}
