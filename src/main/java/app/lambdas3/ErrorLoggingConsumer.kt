/*
 * Handles a CommandError from opening a post. It logs the error message and then passes the error
 * on to the stored SwitchLambda. The object is Serializable so it can be stored wherever a
 * serializable consumer is required.
 */
package app.lambdas3

import app.lambdas2.SwitchLambda
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber
import java.io.Serializable

// Logs a failure to open a post and forwards the error to the callback.
class ErrorLoggingConsumer(
    private val callback: SwitchLambda,
    private val caseIndex: Int
) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(error: CommandError) {
        // Both branches invoke the callback with the same error. Only the log text differs: index
        // 0 logs for a gift, and any other index logs for a comment.
        when (caseIndex) {
            0 -> {
                Timber.e("Could not open post for gift: %s", error.message)
                callback.invoke(error)
            }
            else -> {
                Timber.e("Could not open post for comment: %s", error.message)
                callback.invoke(error)
            }
        }
    }
}
