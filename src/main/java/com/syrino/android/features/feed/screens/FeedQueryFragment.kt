package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.actions2.ActionDispatcher
import com.syrino.android.app.models.spaces.api.FeedOwner
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.MBFragment

/** Picks the filters and the sort of a feed, one checkbox section each. */
class FeedQueryFragment(val feedOwner: FeedOwner) : MBFragment() {
    val feedQuery = FeedQuery()
    val filterSection = ContainerComponent()
    val sortSection = ContainerComponent()
    var filterGroup: CheckboxGroup? = null
    var sortGroup: CheckboxGroup? = null

    // The sections, built once the owner's filters and sorts are in; the loading dialog shows meanwhile.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(filterSection.rootView)
        addView(sortSection.rootView)
        LoadingDialog.showDark()
        NetworkPresenter.getFeedOptions(feedOwner.feedFeature, ActionDispatcher(this@FeedQueryFragment, 12)) { LoadingDialog.close(); DialogUtil.showError(it) }
    }

    fun refreshLayout() {
        view?.requestLayout()
    }
}
