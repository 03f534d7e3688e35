package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syrino.android.features.chat.data.Conversation

/** The chat screen of one conversation (arguments "conversation" and "input_focused"). */
class PairConversationDetailFragment : Fragment() {
    val conversation get() = requireArguments().getSerializable("conversation") as Conversation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = conversation.title }
}
