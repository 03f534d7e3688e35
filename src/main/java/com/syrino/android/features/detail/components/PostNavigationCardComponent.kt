package com.syrino.android.features.detail.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentPostNavigationCardBinding

/** The card that leads to the next post; its state is in [model]. */
class PostNavigationCardComponent(val model: PostNavigationCardModel) {
    val rootView: View = ComponentPostNavigationCardBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 4)() as ComponentPostNavigationCardBinding }
}
