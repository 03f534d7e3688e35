package app.prompts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import kotlinx.coroutines.CoroutineScope

/** The segment prompt is answered: the members suggested to the member fill the card, then [transition] moves it on. */
class SubscriptionCoroutine(val card: LargeSegmentPromptCard, val transition: MNAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val members = NetworkPresenter.getSuggestedMembers()
        card.completeSuggestedMembersModel.clear()
        card.completeSuggestedMembersModel.items += members.map { Avatar(it.id, it.name) }
        transition.run()
    }
}
