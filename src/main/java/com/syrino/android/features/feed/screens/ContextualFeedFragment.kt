package com.syrino.android.features.feed.screens

import app.deferred.DispatchedAction
import com.syrino.android.ui.fragments.MBFragment

/** A feed shown in the context of a space and, optionally, a second one. */
class ContextualFeedFragment : MBFragment() {
    val secondarySpace by lazy(DispatchedAction(this, 29))
}
