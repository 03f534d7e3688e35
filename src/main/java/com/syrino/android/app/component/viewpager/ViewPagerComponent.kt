package com.syrino.android.app.component.viewpager

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R

/** Its view is layout/component_view_pager.xml; [binding] binds that view. */
class ViewPagerComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_view_pager, null)
    val binding by lazy(DispatchedAction(this, 4))
}
