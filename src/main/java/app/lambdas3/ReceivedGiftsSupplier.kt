/*
 * Supplies values for ReceivedGiftsFragment by a case index: index 0 gives the user id, index 1
 * gives a model factory and any other index starts loading. The factory reads the id through the
 * fragment's userIdLazy.
 */
package app.lambdas3

import androidx.lifecycle.lifecycleScope
import com.syrino.android.data.models.User
import com.syrino.android.features.gamification.models.ReceivedGiftsFragmentModel
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import kotlinx.coroutines.launch

class ReceivedGiftsSupplier(
    private val fragment: ReceivedGiftsFragment,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Falls back to the current user when no arguments were supplied
                val arguments = fragment.arguments
                // Bundle.getLong returns 0 when "user_id" is missing. So a non-null arguments
                // bundle without that key yields 0, not the current user's id.
                if (arguments != null) arguments.getLong("user_id") else User.current().id
            }
            // Reading userIdLazy.value resolves the id on first use, so the factory receives the
            // settled id.
            1 -> ReceivedGiftsFragmentModel.Factory(fragment.userIdLazy.value)
            else -> {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle ends. invoke returns Unit at once, without waiting for it.
                fragment.lifecycleScope.launch { ReceivedGiftsCoroutine(fragment) }
                Unit
            }
        }
    }
}
