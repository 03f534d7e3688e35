/*
 * Runs one of three no-argument actions chosen by kind, each using the target, id and argument
 * captured at construction. The actions open a space from the navigation drawer, launch a profile
 * scroll in a fragment's lifecycle scope, or report event activity for a post. The target and
 * argument are untyped, so each branch casts them. A mismatched pairing throws ClassCastException
 * when the action runs.
 */
package app.drawer.actions

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.realtime.events.PostActivityEvent
import com.syrino.android.features.drawer.components.collections.FlexSpaceItemState
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.profile.screens.ProfileScrollCoroutine

import kotlinx.coroutines.launch

/**
 * Shared action bound to a target, an id and an argument; [kind] selects which behaviour runs.
 */
class DrawerNavigationAction(
    private val target: Any?,
    private val id: Long,
    private val argument: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Builds the event-reporting form, which uses kind 2 with the object type as target and the
     * event as argument.
     */
    constructor(objectType: String, event: PostActivityEvent, id: Long) : this(objectType, id, event, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                val model = target as NavigationDrawerViewModel
                val callback = NavigationDrawerCallback(model, 3)
                // The space id is navigated to with a drawer callback of kind 3 passed as
                // onComplete.
                model.navigate(NavigateToSpace(id, onComplete = callback))
                val state = argument as FlexSpaceItemState
                if (state.activityIndicatorState != null) {
                    ObjectType.MEMBER_FUNNEL
                } else {
                    ObjectType.MEMBER_FUNNEL
                }
                state.id
            }
            1 -> {
                val fragment = target as ProfileFragment
                val scrollTarget = argument as ProfileScrollTarget
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled once
                // that lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = ProfileScrollCoroutine(fragment, id, scrollTarget, null))
            }
            else -> {
                val objectType = target as String
                // Every kind other than 0 and 1 lands here. Only the object types event and
                // event_page report activity, and any other string does nothing.
                if (objectType == "event" || objectType == "event_page") {
                    (argument as PostActivityEvent).onEventActivity(id)
                }
            }
        }
    }
}
