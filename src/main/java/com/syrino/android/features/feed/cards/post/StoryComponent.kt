/*
 * Inflates the story layout once, when the component is built. Its binding comes from a
 * CaseSwitchFunction made with this component and is fetched lazily.
 */
package com.syrino.android.features.feed.cards.post

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentStoryBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** A story in the feed. */
class StoryComponent {
    /**
     * Inflated with the application context and no parent, so the view stays detached until some
     * container adds it.
     */
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_story, null)
    /**
     * Computed on first access, then cached. The cast throws if the function's result is not a
     * ComponentStoryBinding.
     */
    val binding by lazy { CaseSwitchFunction(this, 4)() as ComponentStoryBinding }
}
