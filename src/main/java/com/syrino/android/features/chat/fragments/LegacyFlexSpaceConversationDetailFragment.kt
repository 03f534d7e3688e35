/*
 * Reads its conversation lazily from the arguments. Once created, it runs a conversation lifecycle
 * collector in the fragment's lifecycle scope, which cancels the collection when the fragment is
 * destroyed.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syrino.android.features.chat.data.Conversation
import kotlinx.coroutines.launch

/** The older chat screen of a flex space's conversation (argument "conversation"). */
class LegacyFlexSpaceConversationDetailFragment : Fragment() {
    /**
     * Read on first access only; requireArguments throws if the fragment has no arguments.
     */
    val conversation by lazy { requireArguments().getSerializable("conversation") as Conversation }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { LegacyConversationLifecycleCollector(this@LegacyFlexSpaceConversationDetailFragment).collect() }
    }
}
