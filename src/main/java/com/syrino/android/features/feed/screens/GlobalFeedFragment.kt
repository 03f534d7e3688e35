package com.syrino.android.features.feed.screens

import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.R
import android.widget.LinearLayout
import android.widget.Button
import android.widget.EditText
import app.consumers.SwitchCallbackConsumer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.lambda.adapters.DispatchingConsumer
import app.lambdas4.Function2Adapter
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.ui.fragments.MBFragment

/** The network's home feed; tapping its tab again scrolls up, or at the top opens the space's about popup. */
class GlobalFeedFragment : MBFragment() {
    lateinit var feedComponent: FeedComponent
    var primarySpaceContext = FlexSpace.EMPTY
    val onTabReselected = DispatchingConsumer(this, 17)

    // The network's feed (fetched once the session has its network), below a Post button that opens the composer.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(Button(context).apply { setText(R.string.post); setOnClickListener { SwitchCallbackConsumer(3).accept(LegacyButtonModel()) } })
        addView(Button(context).apply { setText(R.string.feed_filter_section_header); setOnClickListener { FeedQueryFragment(Network.current()).show() } })
        // A typed post code opens its post.
        addView(EditText(context).apply { setHint(R.string.post_code); setSingleLine(); setOnEditorActionListener { v, _, _ -> DispatchingConsumer(PostCodeConsumer(), 20).accept(v.text.toString()); true } })
        addView(FeedComponent(context).also { feedComponent = it; AppSession.network?.let { n -> NetworkFeedImpl(n.id).fetch(it.onFetched) } })
    }

    // Pull to refresh: the member and network load anew, then the drawer; onDone hears whether it worked.
    fun refresh(onDone: MNConsumer<Boolean>) =
        ParallelExecutor().apply { addTask(ParallelExecutor.ParallelTask("Refreshing app", true, Function2Adapter(this@GlobalFeedFragment, 3))) }
            .execute(onDone)
}
