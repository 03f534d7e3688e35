/*
 * A screen that moves the post named in its arguments: a back button, a search field, then one
 * button per space found. Each edit of the term clears every view after the first two and starts a
 * new search, and each result becomes a button while its tag is added to the model's items. The
 * card getter reads the arguments on every access, so they must be set, as createForPost does.
 */
package com.syrino.android.features.content.posts.moving.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.actionbar.ActionBarCallback
import app.actions4.ViewClickAction
import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Tag
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.fragments.MBFragment

/** Moves a post to another space. */
class MovePostFragment : MBFragment() {
    val card get() = requireArguments().getSerializable("card") as PostCard
    private val model = MovePostFragmentModel()

    fun getModel() = model

    // An up button, and a search box over the spaces found: a new term clears the listed spaces, then lists those found; a tap moves the post there.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val list = this
        val results = MovePostFragmentModel.SearchResults()
        addView(Button(context).apply { setText(R.string.back); setOnClickListener { ViewClickAction(ActionBarCallback(), 28).run() } })
        addView(EditText(context).apply {
            doAfterTextChanged { term ->
                ViewClickAction(model, 24).run()
                // Keeps the back button and the search field at indexes 0 and 1; on a fresh screen
                // childCount is 2, so nothing is removed.
                list.removeViews(2, list.childCount - 2)
                results.search(term.toString(), MNConsumer { data ->
                    data.items.forEach {
                        // Each item is read as a map whose id is any Number, turned into a Long,
                        // and whose name is a String; any other shape throws a ClassCastException.
                        val tag = Tag(((it as Map<*, *>)["id"] as Number).toLong(), it["name"] as String)
                        model.items += tag
                        list.addView(Button(context).apply { text = tag.name; setOnClickListener { SwitchConsumer(this@MovePostFragment, tag, 1).accept(null) } })
                    }
                })
            }
        })
    }

    companion object {
        fun createForPost(card: PostCard) = MovePostFragment().apply { arguments = bundleOf("card" to card) }
    }
}
