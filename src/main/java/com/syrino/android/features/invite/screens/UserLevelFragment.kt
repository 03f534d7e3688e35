package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.deferred.DispatchedAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.invite.data.AmbassadorLevel
import app.lambdas4.MultiActionConsumer

/** The member's ambassador level in a space (the network's own by default). */
class UserLevelFragment : MBFragment() {
    val spaceId by lazy { DispatchedAction(this, 11)() as Long }

    // A tap on a level opens its details when the member has reached it.
    fun onLevelClick(level: AmbassadorLevel) = MultiActionConsumer(level, this, 4)

    // The space's levels, one row each.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        NetworkPresenter.getAmbassadorLevels(spaceId, { it.forEach { level -> addView(TextView(context).apply { text = "${level.id}"; setOnClickListener { onLevelClick(level).accept(null) } }) } }, DialogUtil::showError)
    }
}
