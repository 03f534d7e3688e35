package com.syrino.android.ui.components

import android.view.ViewGroup
import android.widget.TextView

/** A row of avatars, one per item of the model's data source, drawn into the attached root. */
class AvatarBarComponent(val model: AvatarBarModel) {
    private var root: ViewGroup? = null

    fun attachRootView(view: ViewGroup) {
        root = view
    }

    fun renderAndPopulate() {
        val root = root!!
        root.removeAllViews()
        // With side-scroll arrows the row fades at its edges to show there is more.
        root.isHorizontalFadingEdgeEnabled = model.showSideScrollArrows
        model.dataSource?.items?.forEach { avatar ->
            root.addView(TextView(root.context).apply {
                text = avatar.name
                setOnClickListener { model.onAvatarClickListener?.invoke(avatar) }
            })
        }
    }
}
