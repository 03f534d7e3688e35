package com.syrino.android.features.hashtags.fragments

import app.lambdas3.ActionDispatcher
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.ui.fragments.MBFragment

/** A space's hashtags tab, for its "space" argument. */
class HashtabFragment : MBFragment() {
    val modelFactory by lazy { ActionDispatcher(this, 19)() as HashtabModel.Factory }
    val viewModel by lazy { HashtabModel(modelFactory.space) }
}
