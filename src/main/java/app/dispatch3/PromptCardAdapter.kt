/*
 * Feeds the prompt cards of a profile prompt-set container into a RecyclerView, one
 * IndividualProfilePromptContainerComponent per row. Both the item count and binding read the
 * container's current card list each time they run, instead of keeping a copy.
 */
package app.dispatch3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.extensions.inflater
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptContainerModel
import com.syrino.android.ui.adapters.holders.ComponentViewHolder

class PromptCardAdapter(val container: ProfilePromptSetContainerComponent): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Throws ClassCastException if the container's cardModel is not a ProfilePromptSetCard; an
     * empty promptCards list gives zero rows.
     */
    override fun getItemCount(): Int = (container.model.cardModel as ProfilePromptSetCard).promptCards.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as ComponentViewHolder<IndividualProfilePromptContainerComponent>).component.apply {
            // The card is set before renderAndPopulate so that a reused component renders the card
            // at this position and not its previous card.
            model.setCard((container.model.cardModel as ProfilePromptSetCard).promptCards[position])
            renderAndPopulate()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets a new component with an empty model, and its view is created before it
        // is wrapped, so the holder always has a view; the card is set later, in onBindViewHolder.
        val component = IndividualProfilePromptContainerComponent(IndividualProfilePromptContainerModel())
        component.createView(parent.inflater)
        return ComponentViewHolder<IndividualProfilePromptContainerComponent>(component)
    }
}
