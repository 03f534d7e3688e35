/*
 * Builds a space's About screen in code. create packs the FlexSpace into the arguments,
 * onCreateView returns an empty vertical LinearLayout, and onViewCreated appends one TextView for
 * each host and one for each map as the consumers hand over their lists. addBottomSpacer appends
 * to the same layout, so it works only after the view exists and puts the spacer below whatever
 * rows are there by then.
 */
package com.syrino.android.features.about.screens

import app.actions.DispatchAction
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackDispatcher2
import app.callbacks.DispatchCallback
import app.callbacks.SwitchConsumer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.content.shared.LegacyAvatarBarModel
import com.syrino.android.ui.fragments.BaseInfoFragment

/** The About screen of a space (argument "space"). */
class AboutFlexSpaceFragment : BaseInfoFragment() {
    /**
     * A getter, not a stored value: each read looks the argument up again and casts it, and it
     * throws if there are no arguments or no FlexSpace under "space".
     */
    val space get() = requireArguments().getSerializable("space") as FlexSpace

    /**
     * onViewCreated and addBottomSpacer cast the view back to LinearLayout, so this root type must
     * stay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    // The space's hosts, a name a line (a tap opens the host's profile), and its plans, a row each, once they are loaded.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DispatchAction(this, 2).run()
        // Every host must be a MemberData or the cast throws; rows are appended in list order
        // after any views already there.
        SwitchConsumer(this, MemberQueryOptions.create("hosts"), 5).accept(MNConsumer<List<*>> { hosts ->
            hosts.forEach { host -> (view as LinearLayout).addView(TextView(view.context).apply { text = (host as MemberData).name
                // The listener captures host, so each row opens its own member. The this@ label is
                // needed because inside apply, this is the TextView.
                setOnClickListener { CallbackDispatcher(this@AboutFlexSpaceFragment, 22).accept(it, LegacyAvatarBarModel.Item(host)) } }) }
        })
        CallbackDispatcher2(this, 3).accept(MNConsumer<List<*>> {
            // Every entry must be a Map; a missing "name" key gives null text, which the TextView
            // shows as an empty row.
            for (bundle in it) (view as LinearLayout).addView(TextView(view.context).apply { text = (bundle as Map<*, *>)["name"]?.toString() })
        })
    }

    /**
     * Computed on first read and then kept; the default lazy mode synchronises that first
     * computation.
     */
    val aboutSpace by lazy(DispatchCallback(this, 10))

    // Adds room below the last section so it can scroll clear of the bottom bar.
    fun addBottomSpacer() {
        (requireView() as LinearLayout).addView(Space(requireContext()), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.about_bottom_spacer)))
    }

    companion object {
        /**
         * Use create rather than the bare constructor, so that "space" is set before space is
         * read.
         */
        @JvmStatic
        fun create(space: FlexSpace) = AboutFlexSpaceFragment().apply { arguments = bundleOf("space" to space) }
    }
}
