/*
 * Search within a space. create packs the space id and term into arguments, the lazy viewModel
 * reads them back, and onCreateView builds the field, hashtag suggestions, filter and sort badges
 * and a results list in one vertical layout. Typing stores the term and runs the search action; a
 * term starting with # also fetches matching hashtags. Results reach the screen through
 * viewModel.resultsListModel, whose onChanged hook this view sets, and each redraw rebuilds every
 * row.
 */
package com.syrino.android.features.search.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.dispatch.SwitchAction
import app.handlers2.DispatchConsumer
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.models.view.BadgeModel
import app.actions.SettingsActionRunner
import app.callbacks2.CallbackDispatcher
import com.google.gson.Gson
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.features.search.components.*
import com.syrino.android.features.search.models.*
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ComposeView
import app.lambdas.LambdaDispatcher
import app.lambdas2.SwitchLambda
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.ui.fragments.MBFragment

/** Search within a space. */
class SearchFragment : MBFragment() {
    companion object {
        /**
         * The keys must match those read in viewModel; an omitted term is stored as an empty
         * string.
         */
        fun create(spaceId: Long, searchTerm: String = "") =
            SearchFragment().apply { arguments = bundleOf("space_id" to spaceId, "search_term" to searchTerm) }
    }

    // The search field, whose text refreshes the results, and the space filter's and sort badges.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // A fresh bar model for each view; each text change copies the term into it before the
        // search action runs.
        val searchBar = SearchBarModel()
        val field = EditText(context)
        // A term starting with # suggests the space's hashtags below the field; a tap on one makes it the term.
        val suggestions = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(field.apply {
            // Starts from the view model's term, so a view rebuilt in the same fragment shows the
            // term held there.
            setText(viewModel.searchFieldModel.searchTerm)
            doAfterTextChanged {
                searchBar.searchTerm = it.toString(); SwitchAction(searchBar, viewModel, 18).run()
                // Fetches hashtags for the text after the #, so typing #run queries run; each
                // answer clears and refills the suggestions, and a failure is ignored.
                if (it!!.startsWith("#")) NetworkPresenter.getHashtags(viewModel.spaceId, it.drop(1).toString(), { tags -> suggestions.removeAllViews()
                    for (tag in tags) suggestions.addView(TextView(context).apply { text = "#$tag"
                        // Hands the tapped #tag to the view model, then copies its term back into
                        // the field; setText fires this watcher again, so the search reruns with
                        // that term.
                        setOnClickListener { DispatchConsumer(viewModel, 5).accept(text.toString()); field.setText(viewModel.searchFieldModel.searchTerm) } })
                }, {})
            }
        })
        addView(suggestions)
        addView(TextView(context).apply {
            setText(R.string.search_all_spaces)
            // Both badges hand a BadgeModel to the fragment's dispatcher; the key, space_filter or
            // sort, tells them apart.
            setOnClickListener { DispatchConsumer(this@SearchFragment, 1).accept(BadgeModel(MNString.fromStringRes(R.string.search_all_spaces), "space_filter")) }
        })
        addView(TextView(context).apply {
            setText(R.string.feed_sort_section_header)
            setOnClickListener { DispatchConsumer(this@SearchFragment, 1).accept(BadgeModel(MNString.fromStringRes(R.string.feed_sort_section_header), "sort")) }
        })
        // A row per space found; a tap opens it.
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(::addView)
        // SearchListModel.notifyDataSetChanged calls this after copying SearchResults.items, so a
        // search answer or sortByName redraws the list, and each new view replaces the previous
        // view's hook. Items are untyped maps; a Gson round trip through a JSON tree turns each
        // into SearchResultData.
        viewModel.resultsListModel.onChanged = {
            rows.removeAllViews()
            viewModel.resultsListModel.items.forEach { result -> val data = Gson().run { fromJson(toJsonTree(result), SearchResultData::class.java) }
                // A post, event or page found shows the tag of its space in a badge.
                fun badge(root: View, title: SwitchLambda) = rows.addView((root as ViewGroup).apply { addView(BadgeView(context).apply { title(this) }) })
                // Used by the article, poll, post and page branches, which need it present, since
                // a missing post throws at the !!. The badge helper casts each row root to
                // ViewGroup, so those layouts need a ViewGroup root.
                val post = data.post
                // Any type not listed, including a missing one, falls to the last branch, a space
                // row titled with data.flexSpace.name; a segment row gets no badge and sets its
                // text through Compose.
                when (data.type) {
                    "article" -> SearchResultArticleComponent(context, SearchResultPostModel(post!!)).run { badge(rootView, SwitchLambda(post, this, 2)) }
                    "event" -> SearchResultEventComponent(context, SearchResultEventModel(data.event!!)).run { badge(rootView, SwitchLambda(data.event, this, 3)) }
                    "poll" -> SearchResultPollComponent(context, SearchResultPollModel(post!!)).run { badge(rootView, SwitchLambda(post, this, 4)) }
                    "post" -> SearchResultSimplePostComponent(context, SearchResultPostModel(post!!)).run { badge(rootView, SwitchLambda(post, this, 5)) }
                    "page" -> SearchResultSpacePageComponent(context, SearchResultPageModel(post!!.spaceId), viewLifecycleOwner).run { badge(rootView, SwitchLambda(post, this, 6)) }
                    "segment" -> rows.addView((SearchResultSegmentComponent(context, data.segment!!).rootView as ComposeView).apply { setContent { BasicText(LambdaDispatcher(8)(data.segment) as String) } })
                    else -> CallbackDispatcher(27) { rows.addView((SearchResultFlexSpaceComponent(context, SearchResultFlexSpaceModel(it as FlexSpace)).rootView as ViewGroup).apply { addView(TextView(context).apply { text = data.flexSpace.name }) }) }.accept(data)
                }
            }
        }
    }

    // Leaving search drops its results.
    override fun onDestroy() {
        super.onDestroy()
        SettingsActionRunner(18).run()
    }

    /**
     * First read happens in onCreateView, after the arguments exist; a missing space id reads as
     * 0, which createBadges treats as no space.
     */
    val viewModel by lazy {
        SearchFragmentModel().apply {
            spaceId = getArgumentSafe("space_id", 0L)
            searchFieldModel.searchTerm = getArgumentSafe("search_term", "")
        }
    }
}
