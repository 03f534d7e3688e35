/*
 * Wraps an avatar detail view for one AvatarDetailModel, inflating it through its generated view
 * binding.
 */
package com.syrino.android.features.peopleexplorer.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class AvatarDetailComponent(val model: AvatarDetailModel) : BaseComponent() {
    /**
     * Inflated at construction from the application context, not an activity's, and with no
     * parent, so the view is not attached anywhere.
     */
    override val rootView: View = ComponentAvatarDetailBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * Made by ComponentBindingProvider kind 27 the first time it is read. The cast fails if that
     * returns any other type.
     */
    val binding by lazy { ComponentBindingProvider(this, 27)() as ComponentAvatarDetailBinding }
}
