/*
 * Inflates the member row layout with no parent and unattached, so a list adds rootView itself;
 * binding comes from DeferredProvider on first read and is then cached by lazy.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A member as a list row. */
class MemberListComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentMemberListItemBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 12)() as ComponentMemberListItemBinding }
}
