package com.syrino.android.features.chat.fragments

import androidx.fragment.app.Fragment
import com.syrino.android.features.chat.data.Conversation

/** The chat screen of a flex space's conversation (argument "conversation"). */
class FlexSpaceConversationDetailFragment : Fragment() {
    val conversation by lazy { requireArguments().getSerializable("conversation") as Conversation }
}
