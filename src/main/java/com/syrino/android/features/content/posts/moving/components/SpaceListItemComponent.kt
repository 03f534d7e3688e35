/*
 * Inflates its row when constructed, from the application context and with no parent, so the row
 * is not attached. binding is produced lazily on first access.
 */
package com.syrino.android.features.content.posts.moving.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SpaceListItemComponent : BaseComponent() {
    override val rootView: View = ComponentSpaceListItemBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 24)() as ComponentSpaceListItemBinding }
}
