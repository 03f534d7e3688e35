package app.prompts

import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** The segment prompt is answered: the members suggested to the member fill the card, then [transition] moves it on. */
class SubscriptionCoroutine(val card: LargeSegmentPromptCard, val transition: MNAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = CompletableDeferred<PageLoadResult>()
        card.completeSuggestedMembersModel.clear()
        NetworkPresenter.getSuggestedMembers(SwitchConsumer(card.completeSuggestedMembersModel, page, 3)) { page.complete(PageLoadResult.Error(it)) }
        page.await()
        transition.run()
    }
}
