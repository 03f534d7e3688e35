/*
 * Runs one of many small single-argument actions through one Function1 class, choosing the action
 * by the index fixed at construction. Each call to invoke casts the argument to the type that
 * branch expects and then either returns Unit after a side effect or returns a value read from the
 * argument. Branch 17 builds a lazy list and creates a second dispatcher with index 18 to supply
 * each row's key. Beyond the index, branches share no state of their own and reach only singletons
 * such as NotificationManager and VideoManager.
 */
package app.lambdas

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSValueArgument
import com.google.devtools.ksp.validate
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.CheerData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.badges.dialogs.BadgeDetailPopup
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel

/**
 * Single-argument lambdas grouped into one class and selected by [index].
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(val index: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts value to the type its lambda expects, so a wrong type, or null for a non-null
     * type, throws instead of being ignored.
     */
    override operator fun invoke(value: Any?): Any? {
        // Callers that read the result depend on the branch: 8 and 22 give a string field, 9 a
        // flag, 18 an id, 24 a validation result, 25 a string, and the rest Unit.
        return when (index) {
            0 -> {
                // Branches 0 to 5, 12, 23 and 27 only check the argument's type, so their whole
                // effect is a possible cast failure.
                value as View
                Unit
            }
            1 -> {
                value as ProfileEditScrollTarget
                Unit
            }
            2 -> {
                value as Long
                Unit
            }
            3 -> {
                value as Person
                Unit
            }
            4 -> {
                value as Person
                Unit
            }
            5 -> {
                value as Long
                Unit
            }
            6 -> {
                val model = value as BadgeBarItemModel
                // Branch 26 opens the same popup when the caller already holds the bare badge id
                // as a Long.
                BadgeDetailPopup.create(model.badgeId).show()
                Unit
            }
            7 -> {
                val link = value as LinkInfo
                UrlUtil.handleUrl(link.url)
                Unit
            }
            8 -> {
                val segment = value as Segment
                // Returns the segment's title rather than Unit, so this dispatcher can serve
                // wherever a segment must be mapped to text.
                segment.title
            }
            9 -> {
                val cheerData = value as CheerData
                cheerData.isCurrentUserCheer
            }
            10 -> {
                val receiver = value as SemanticsPropertyReceiver
                // The test tag lets UI tests find this avatar node by its semantics; branches 15,
                // 16 and 20 set their own tags the same way.
                receiver.testTag = "BiAvatar"
                Unit
            }
            11 -> {
                val scope = value as GraphicsLayerScope
                // Offscreen compositing renders the layer into a separate buffer before drawing
                // it, so alpha or blending applies to the layer as a whole; branches 13, 14, 19
                // and 21 are identical.
                scope.compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            12 -> {
                value as PageLoadResult
                Unit
            }
            13 -> {
                val scope = value as GraphicsLayerScope
                scope.compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            14 -> {
                val scope = value as GraphicsLayerScope
                scope.compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            15 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "Avatar"
                Unit
            }
            16 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "Mini Avatar"
                Unit
            }
            17 -> {
                val scope = value as LazyListScope
                val model = NotificationManager
                // An empty notification list still gets one empty item, so the list never has zero
                // items; with three notifications this step is skipped and three keyed rows
                // follow.
                if (model.items.isEmpty()) {
                    scope.item(content = { })
                }
                // The list is read again here, and with no notifications the items call below adds
                // nothing after the empty placeholder.
                val notifications = model.items
                // Items are keyed by notification id (lambda 18)
                scope.items(
                    items = notifications,
                    key = LambdaDispatcher(18) as (NotificationData) -> Any
                ) { }
                Unit
            }
            18 -> {
                val notification = value as NotificationData
                // Compose requires keys to be unique within one list, so two notifications with
                // the same id would fail when the rows are laid out.
                notification.id
            }
            19 -> {
                val scope = value as GraphicsLayerScope
                scope.compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            20 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "TriAvatar"
                Unit
            }
            21 -> {
                val scope = value as GraphicsLayerScope
                scope.compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            22 -> {
                val entry = value as LogcatEntry
                entry.message
            }
            23 -> {
                value as BadgeBarItemModel
                Unit
            }
            24 -> {
                val annotated = value as KSAnnotated
                // Returns the validation result of the annotated symbol, using the KSP validate
                // extension.
                annotated.validate()
            }
            25 -> {
                val argument = value as KSValueArgument
                argument.toString()
            }
            26 -> {
                val badgeId = value as Long
                BadgeDetailPopup.create(badgeId).show()
                Unit
            }
            27 -> {
                value as Long
                Unit
            }
            28 -> {
                val source = value as VideoSource
                // The video starts from the main activity held by the application, not from a
                // context passed in.
                VideoManager.launch(MBApplication.mainActivity, source)
                Unit
            }
            else -> {
                // Every index outside 0 to 28, negative ones included, ends here and needs a
                // PageLoadResult.
                value as PageLoadResult
                Unit
            }
        }
    }
}
