package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.callbacks.ClickDispatcher
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.fragments.MBFragment

/** The feed of the posts under a tag (argument "tag"). */
class TagFeedFragment : MBFragment() {
    val tag get() = requireArguments().getSerializable("tag") as Tag

    // The tag's name; a tap goes to the tag's space.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).also { it.text = tag.name; it.setOnClickListener(ClickDispatcher(tag, 25)) }

    companion object {
        @JvmStatic
        fun create(tag: Tag) = TagFeedFragment().apply { arguments = bundleOf("tag" to tag) }
    }
}
