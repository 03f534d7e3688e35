/*
 * Serializable consumer that finishes a deep link request when its outcome arrives; the
 * constructor used sets kind, and kind sends the incoming value to either endpoint-failure
 * handling or result handling. Both paths close the loading dialog. Then, depending on showDialog,
 * each path either shows an error dialog whose action later reports to the wrapped callback, or
 * calls the callback directly.
 */
package app.deeplink

import app.binding.DeferredProvider
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogHelper
import dialogactions.ConsumerAction
import timber.log.Timber
import java.io.Serializable

class DeepLinkResultConsumer : MNConsumer<Any?>, Serializable
{
    // 0 handles a failed endpoint, any other value a resolved deep link result
    val kind: Int
    val showDialog: Boolean
    val callback : MNConsumer<Any?>?

    constructor(callback: MNConsumer<Any?>?, showDialog: Boolean) {
        kind = 1
        this.callback = callback
        this.showDialog = showDialog
    }

    constructor(showDialog: Boolean, callback: MNConsumer<Any?>?) {
        kind = 0
        this.showDialog = showDialog
        this.callback = callback
    }

    override fun acceptThrows(value: Any?) {
        when (kind) {
            // The cast relies on the value matching kind; a value of the other type throws
            // ClassCastException here.
            0 -> handleEndpointError(value as CommandError)
            else -> {
                handleAsyncDeepLinkResult(value as DeepLinkResult)
            }
        }
    }

    private fun handleEndpointError(error: CommandError)
    {
        Timber.e("Deep Link (Deferred) Endpoint Failed: ${error.message}")
        // The state goes back to READY and the loading dialog closes before the error is reported,
        // whichever branch follows.
        DeepLinkManager.setState(DeepLinkState.READY)
        LoadingDialog.close()

        if (showDialog)
        {
            // The dialog's action wraps a DeferredAction with method 0. When run, it turns the
            // error into DeepLinkResult.endpointError for the callback, the same result the
            // no-dialog branch sends.
            DialogHelper.showErrorDialog(error.message) { DeferredProvider(DeferredAction(callback, error, 0), 2)() }
        }
        else
        {
            MNCallback.safeInvoke(callback, DeepLinkResult.endpointError(error))
        }
    }

    private fun handleAsyncDeepLinkResult(result: DeepLinkResult)
    {
        LoadingDialog.close()

        // A failed result gives the callback false, after the dialog when one is shown.
        if (result.isSuccess)
        {
            MNCallback.safeInvoke(callback, true)
        }
        else if (showDialog)
        {
            DialogHelper.showErrorDialog(
                result.originalError.message,
                ConsumerAction(10, callback))
        }
        else
        {
            MNCallback.safeInvoke(callback, false)
        }
    }
}
