/*
 * Hands a fetched membership status to the status screen by storing it on the screen's model.
 */
package membership

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel

/** A fetched membership status: kind 17 has the status screen show it. */
class MembershipStatusCallback(private val model: InternalMembershipStatusFragmentModel, private val kind: Int) : MNConsumer<InternalMembershipStatusData> {
    override fun acceptThrows(value: InternalMembershipStatusData) {
        // This is the only step, and the new value replaces any status the model held before.
        model.statusData = value
    }
}
