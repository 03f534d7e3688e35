package com.syrino.android.contexts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.syrino.android.app.analytics.video.ViewVideoAnalyticsEventModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.badges.dialogs.BadgeDetailPopup
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import timber.log.Timber

/**
 * Kind selects what happens to p1, and each branch casts p1 to the type it expects. A wrong type
 * throws ClassCastException. Kinds 3 to 6 and 8 to 13 do nothing.
 */
class UiCallbackDispatcher(val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                ViewVideoAnalyticsEventModel(p1 as VideoSource).logEvent()
            }

            1 -> {
                UrlUtil.handleUrl(p1 as String)
            }

            2 -> {
                Timber.e("Error fetching conversation starter: ${p1 as CommandError}")
            }

            3 -> Unit

            4 -> Unit

            5 -> Unit

            6 -> Unit

            7 -> {
                LiveBroadcastActivity.startForCaster(Network.current())
            }

            8 -> Unit

            9 -> Unit

            10 -> Unit

            11 -> Unit

            12 -> Unit

            13 -> Unit

            // Several kinds set the same tag: 15 and 24, 16 and 19, 17 and 27, 18 and 26, and 21
            // and 22.
            14 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Cover Photo Dialog"
            }

            15 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Mini Bio Section"
            }

            16 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Personal Links Section"
            }

            17 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "About Me Section"
            }

            18 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Cover Photo"
            }

            19 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Personal Links Section"
            }

            20 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Events Section"
            }

            21 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Chat Button"
            }

            22 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Chat Button"
            }

            23 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Flex Spaces Section"
            }

            24 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Mini Bio Section"
            }

            25 -> {
                (p1 as BadgeBarItemModel).also { BadgeDetailPopup.create(it.badgeId).show() }
            }

            26 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Cover Photo"
            }

            27 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "About Me Section"
            }

            28 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Ambassador Section"
            }

            else -> {
                (p1 as SemanticsPropertyReceiver).testTag = "Referred By Section"
            }
        }
    }
}
