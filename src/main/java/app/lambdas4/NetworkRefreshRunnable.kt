package app.lambdas4

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User

/** The second stage of a session refresh: the signed-in member is loaded anew; onResult hears how it went. */
class NetworkRefreshRunnable(private val onResult: MNConsumer<AppSessionResult>) : MNAction {
    override fun runThrows() = NetworkPresenter.getMe({
        AppSession.user = User(it)
        onResult.accept(AppSessionResult.success())
    }, { onResult.accept(AppSessionResult.generalFailure(it)) })
}
