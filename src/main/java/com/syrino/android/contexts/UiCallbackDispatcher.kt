/*
 * Turns one integer kind into one of several UI callbacks. A few kinds trigger actions: video
 * analytics, URL handling, error logging, starting a live broadcast and opening a badge popup.
 * Most kinds set a Compose semantics test tag on the receiver they are given.
 */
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
 * Kind selects what happens to value, and each branch casts value to the type it expects. A wrong type
 * throws ClassCastException. Kinds 3 to 6 and 8 to 13 do nothing.
 */
class UiCallbackDispatcher(val kind: Int) : Function1<Any, Unit> {
    /**
     * Kind 7 ignores value entirely, so any argument works there.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                ViewVideoAnalyticsEventModel(value as VideoSource).logEvent()
            }

            1 -> {
                UrlUtil.handleUrl(value as String)
            }

            2 -> {
                // value must be a CommandError; it is only logged, with no recovery or retry.
                Timber.e("Error fetching conversation starter: ${value as CommandError}")
            }

            3 -> Unit

            4 -> Unit

            5 -> Unit

            6 -> Unit

            7 -> {
                // Starts broadcasting on whatever network is current at call time, not one
                // captured when the dispatcher was built.
                LiveBroadcastActivity.startForCaster(Network.current())
            }

            8 -> Unit

            9 -> Unit

            10 -> Unit

            11 -> Unit

            12 -> Unit

            13 -> Unit

            // Several tags are shared: kinds 15 and 24, 16 and 19, 17 and 27, 18 and 26, and 21
            // and 22 each set the same string, so a tag alone does not tell those kinds apart.
            14 -> {
                (value as SemanticsPropertyReceiver).testTag = "Cover Photo Dialog"
            }

            15 -> {
                (value as SemanticsPropertyReceiver).testTag = "Mini Bio Section"
            }

            16 -> {
                (value as SemanticsPropertyReceiver).testTag = "Personal Links Section"
            }

            17 -> {
                (value as SemanticsPropertyReceiver).testTag = "About Me Section"
            }

            18 -> {
                (value as SemanticsPropertyReceiver).testTag = "Cover Photo"
            }

            19 -> {
                (value as SemanticsPropertyReceiver).testTag = "Personal Links Section"
            }

            20 -> {
                (value as SemanticsPropertyReceiver).testTag = "Events Section"
            }

            21 -> {
                (value as SemanticsPropertyReceiver).testTag = "Chat Button"
            }

            22 -> {
                (value as SemanticsPropertyReceiver).testTag = "Chat Button"
            }

            23 -> {
                (value as SemanticsPropertyReceiver).testTag = "Flex Spaces Section"
            }

            24 -> {
                (value as SemanticsPropertyReceiver).testTag = "Mini Bio Section"
            }

            // Only the badge id is read from the model; the popup is created and shown at once.
            25 -> {
                (value as BadgeBarItemModel).also { BadgeDetailPopup.create(it.badgeId).show() }
            }

            26 -> {
                (value as SemanticsPropertyReceiver).testTag = "Cover Photo"
            }

            27 -> {
                (value as SemanticsPropertyReceiver).testTag = "About Me Section"
            }

            // Kind 28 tags the ambassador section; any unlisted kind, including negatives or 29
            // and up, reaches the else branch and tags "Referred By Section".
            28 -> {
                (value as SemanticsPropertyReceiver).testTag = "Ambassador Section"
            }

            else -> {
                (value as SemanticsPropertyReceiver).testTag = "Referred By Section"
            }
        }
    }
}
