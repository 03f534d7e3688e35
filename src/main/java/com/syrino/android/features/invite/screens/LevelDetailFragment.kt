/*
 * Shows an invite button for the space given in the arguments. A tap runs a dispatcher, then opens
 * that space's invite screen.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** A referral level's details for one space. */
class LevelDetailFragment : MBFragment() {
    /**
     * This is a Lazy, not a delegate, so it is read through value. Reading it throws
     * IllegalStateException if the fragment was not made by create.
     */
    val spaceId = lazy { requireArguments().getLong("space_id") }

    // Invite opens the space's invite screen, which creates the member's referral link.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.settings_invite)
        setOnClickListener { ActionDispatcher(this@LevelDetailFragment, 5).run(); InviteFragment.createForSpace(spaceId.value).show() }
    }

    companion object {
        fun create(spaceId: Long) = LevelDetailFragment().apply { arguments = bundleOf("space_id" to spaceId) }

        /**
         * Builds the same bundle as create(spaceId), plus level_id.
         */
        fun create(levelId: Long, spaceId: Long) = create(spaceId).apply { requireArguments().putLong("level_id", levelId) }
    }
}
