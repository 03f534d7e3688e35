package com.syrino.android.app.models.spaces.api

import app.callbacks.SwitchingConsumer
import app.callbacks2.CallbackDispatcher
import com.syrino.android.features.course.data.Course
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable
import kotlinx.coroutines.launch

/** A space of the network. */
open class FlexSpace(override val id: Long) : Space, Serializable {
    var receiveNotifications = true
    var isMember = false
    var isPublic = false
    var isPaid = false
    var isSuggestedPlanBundleTypeMultiple = false
    var suggestedPlan = PlanData()
    // The features the space has turned on, in tab order.
    var features = listOf<Feature>()
    var hasCourse = false

    fun join(handler: SubscriptionHandler, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        NetworkPresenter.joinFlexSpace(handler, id, {
            isMember = true
            onSuccess.run()
        }, SwitchingConsumer(17, onFailure as MNConsumer<Any?>))
    }

    /**
     * Opens the space's About page with its latest data: onUpdated hears the refreshed space, onShown
     * runs once the page is up. showBundles is not read.
     */
    fun showSpaceAbout(onShown: MNAction, onFailure: MNConsumer<CommandError>, onUpdated: MNConsumer<FlexSpace>, showBundles: Boolean) {
        NetworkPresenter.getFlexSpace(id, { data ->
            update(data)
            onUpdated.accept(this)
            AboutFlexSpaceFragment.create(this).show()
            onShown.run()
        }, CallbackDispatcher(12, onFailure as MNConsumer<Any?>))
    }

    // Takes the backend's state of the space.
    fun update(data: FlexSpaceData) = apply {
        isMember = data.isMember
        isPublic = data.isPublic
        isPaid = data.isPaid
        // Gson leaves the plan null where the answer has none.
        suggestedPlan = data.suggestedPlan ?: PlanData()
        isSuggestedPlanBundleTypeMultiple = data.isSuggestedPlanBundleTypeMultiple
        lightAvatarUrl = data.lightAvatarUrl
    }

    // Takes the signed-in member out of the space; the request lives as long as handler.
    fun leave(handler: LifecycleOwner, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        handler.lifecycleScope.launch {
            try {
                NetworkPresenter.leaveSpace(id, User.current().id)
            } catch (error: CommandError) {
                return@launch onFailure.accept(error)
            }
            onSuccess.run()
        }
    }

    override var darkAvatarUrl: String? = null
    override var lightAvatarUrl: String? = null

    companion object {
        // Stands for no space.
        val EMPTY = FlexSpace(0)

        private val known = HashMap<Long, FlexSpace>()

        // The one FlexSpace kept for id.
        fun get(id: Long) = known.getOrPut(id) { FlexSpace(id) }
    }

    var courseFeature = Course(id, "")
    var name = ""

    // A public space can be explored by those who are not its members.
    fun isExplorable() = isPublic

    // EMPTY and other placeholders have no id.
    fun isNotValid() = id <= 0
}
