package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Segment

/** A member segment found by search: its view is layout/compose_view_layout.xml; a tap opens the segment's members. */
class SearchResultSegmentComponent(context: Context, segment: Segment) {
    val rootView: View = View.inflate(context, R.layout.compose_view_layout, null).apply {
        setOnClickListener { ComponentAction(segment, 17)() }
    }
    val binding by lazy(ComponentAction(this, 16))
}
