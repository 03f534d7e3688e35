/*
 * Inflates the avatar header layout with the given context at construction and uses its root as
 * the view; DeferredProvider supplies the binding on first read, which is then kept.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A header led by an avatar. */
class AvatarHeaderComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentAvatarHeaderBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 7)() as ComponentAvatarHeaderBinding }
}
