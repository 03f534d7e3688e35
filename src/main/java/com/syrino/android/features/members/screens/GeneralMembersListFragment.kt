/*
 * The arguments are written only by forBundleMembersFiltered and read back by key, so the keys in
 * both places must match.
 */
package com.syrino.android.features.members.screens

import androidx.core.os.bundleOf
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.ui.fragments.MBFragment

/** A titled list of members, here a bundle's members filtered by options. */
class GeneralMembersListFragment : MBFragment() {
    /**
     * requireArguments throws IllegalStateException when the fragment was made without arguments;
     * a missing "title" reads as null.
     */
    val title get() = requireArguments().getString("title")
    /**
     * A missing "bundle_id" reads as 0.
     */
    val bundleId get() = requireArguments().getLong("bundle_id")
    /**
     * A missing or null "options" entry makes this cast throw NullPointerException.
     */
    val options get() = requireArguments().getSerializable("options") as MemberQueryOptions

    companion object {
        @JvmStatic
        fun forBundleMembersFiltered(title: String, bundleId: Long, options: MemberQueryOptions) =
            GeneralMembersListFragment().apply { arguments = bundleOf("title" to title, "bundle_id" to bundleId, "options" to options) }
    }
}
