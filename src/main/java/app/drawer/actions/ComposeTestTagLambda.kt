/*
 * Dispatches one generic single-argument function on a fixed integer kind, so one class can serve
 * as many different Compose callbacks. These callbacks set semantics test tags, add lazy list
 * rows, set a graphics layer option, build an animated content transform, map integers or check a
 * chat member. The kind is set once at construction, so an instance always runs the same branch.
 * The caller must pass the argument type that its kind's branch casts to.
 */
package app.drawer.actions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.component.start.ChatSelectableMemberModel
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingRows

/**
 * Shared single-argument lambda; [kind] selects which behaviour runs.
 */
class ComposeTestTagLambda(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each kind casts value to the type it expects, and a wrong argument throws
        // ClassCastException. Kinds 7 to 10 and the fallback return a value; all others return
        // Unit.
        return when (kind) {
            // Kinds 0, 3 to 6, 11, 16 to 18, 20 and 23 to 28 only set a fixed test tag on the
            // semantics receiver. A UI test that looks the node up by tag must use exactly the
            // same string.
            0 -> {
                (value as SemanticsPropertyReceiver).testTag = "Network Name"
                Unit
            }
            1 -> {
                value as Network
                Unit
            }
            2 -> {
                value as Network
                Unit
            }
            3 -> {
                (value as SemanticsPropertyReceiver).testTag = "Image Component"
                Unit
            }
            4 -> {
                (value as SemanticsPropertyReceiver).testTag = "Chat Conversation Starter Button"
                Unit
            }
            5 -> {
                (value as SemanticsPropertyReceiver).testTag = "Chat Replies Button"
                Unit
            }
            6 -> {
                (value as SemanticsPropertyReceiver).testTag = "Chat Message"
                Unit
            }
            7 -> {
                // The generic type is erased at runtime, so a scope over another state type passes
                // this cast and fails only when its states are compared as strings.
                val scope = value as AnimatedContentTransitionScope<String>
                // Slide in from above when the new value sorts after the old one, otherwise from below
                if (scope.targetState.compareTo(scope.initialState) > 0) {
                    // The slide lambdas get the full height and return the offset. For content 40
                    // pixels high, the new text starts at y = -40 and the old text leaves toward y
                    // = 40.
                    slideInVertically { -it } togetherWith slideOutVertically { it }
                } else {
                    // Equal states also land here, since compareTo returns 0 for them.
                    slideInVertically { it } togetherWith slideOutVertically { -it }
                }
            }
            // Kinds 8 and 10 negate the argument, so 30 gives -30. Negating Int.MIN_VALUE
            // overflows and yields Int.MIN_VALUE again. Kind 9 returns the argument unchanged.
            8 -> -(value as Int)
            9 -> value as Int
            10 -> -(value as Int)
            11 -> {
                (value as SemanticsPropertyReceiver).testTag = "Mini Event Card Component Date Tile"
                Unit
            }
            12 -> {
                (value as LazyListScope).item(content = InfiniteLoadingRows.listEnd)
                Unit
            }
            13 -> {
                (value as LazyListScope).item(content = InfiniteLoadingRows.loadError)
                Unit
            }
            14 -> {
                (value as LazyListScope).item(content = InfiniteLoadingRows.firstPageLoading)
                Unit
            }
            15 -> {
                (value as LazyListScope).item(content = InfiniteLoadingRows.nextPageLoading)
                Unit
            }
            16 -> {
                (value as SemanticsPropertyReceiver).testTag = "Conversation List Item"
                Unit
            }
            17 -> {
                (value as SemanticsPropertyReceiver).testTag = "Conversation List Item Subtitle"
                Unit
            }
            18 -> {
                (value as SemanticsPropertyReceiver).testTag = "Conversation List Item Title"
                Unit
            }
            19 -> {
                (value as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            20 -> {
                (value as SemanticsPropertyReceiver).testTag = "Conversation List Item Activity Indicator"
                Unit
            }
            21 -> {
                value as LinkInfo
                Unit
            }
            22 -> {
                value as LinkInfo
                Unit
            }
            23 -> {
                (value as SemanticsPropertyReceiver).testTag = "Mini Event Card Component"
                Unit
            }
            24 -> {
                (value as SemanticsPropertyReceiver).testTag = "Mini Event Card Component Time"
                Unit
            }
            25 -> {
                (value as SemanticsPropertyReceiver).testTag = "Embedded Link Attachment"
                Unit
            }
            26 -> {
                (value as SemanticsPropertyReceiver).testTag = "Media Attachment"
                Unit
            }
            27 -> {
                (value as SemanticsPropertyReceiver).testTag = "Image Attachment"
                Unit
            }
            28 -> {
                (value as SemanticsPropertyReceiver).testTag = "File Attachment"
                Unit
            }
            else -> {
                // True when the member is the signed-in user
                val model = value as ChatSelectableMemberModel
                // Any kind outside 0 to 28, negative ones included, reaches this branch. Only ids
                // are compared, and User.current() is read on each call, so the result follows
                // whichever user is current at that moment.
                model.memberData.id == User.current().id
            }
        }
    }
}
