/*
 * Inflates the avatar detail layout and resolves its description text and spinner views once, when
 * bind constructs the wrapper.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import android.widget.TextView

class ComponentAvatarDetailBinding private constructor(val root: View) {
    /**
     * Both lookups run in the property initializers, so they search root's subtree as it stands at
     * construction; findViewById takes its type from the declared field type.
     */
    val avatarDescription: TextView = root.findViewById(R.id.avatar_description)
    val spinnerView: View = root.findViewById(R.id.spinner_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentAvatarDetailBinding {
            val root = inflater.inflate(R.layout.component_avatar_detail, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ComponentAvatarDetailBinding(root)
    }
}
