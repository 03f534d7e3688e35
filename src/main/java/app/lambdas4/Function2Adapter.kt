/*
 * Adapts several two-argument callbacks to one Function2 class, with caseId choosing the body and
 * target holding the object it acts on. Case 0 turns an update-check result into an optional
 * update prompt and then reports a config success. Case 1 derives a key for a chat conversation
 * item, cases 2 and 3 start feed refreshes with the callbacks wrapped in other adapter classes,
 * and the remaining case registers a busy handler on a component's model. Arguments are cast
 * without checks, so each caller must pass the types its case expects.
 */
package app.lambdas4

import app.componentcallbacks.ComponentHandlerConsumer
import app.feedcallbacks.RefreshCallback
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppConfigResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.jvm.internal.Ref
import timber.log.Timber

// Shared two-argument callback; caseId selects which body runs against target.
class Function2Adapter(
    val target: Any,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only case 1 returns a meaningful value, the key; every other case returns Unit.
     */
    private fun invoke0(
        first: Any?,
        second: Any?,
    ): Any? {
        when (this.caseId) {
            0 -> {
                val updateAvailable = first as Boolean
                val info = second as AppUpdateInfo?
                if (updateAvailable) {
                    if (info == null) {
                        Timber.e("App update is available, but AppUpdateInfo was null!")
                    } else {
                        // A false flag, a null info and a null staleness each skip the prompt, and
                        // none of them prevents the state change below.
                        val staleness = info.clientVersionStalenessDays()
                        if (staleness == null) {
                            Timber.d("App update is available, but appStalenessInDays is null!")
                        } else {
                            // The threshold is inclusive. Example: with a threshold of 7,
                            // staleness 7 prompts and staleness 6 skips.
                            if (staleness >= AppConfig.minimumDaysBeforeStaleAppUpdatePrompt) {
                                val threshold = AppConfig.minimumDaysBeforeStaleAppUpdatePrompt
                                Timber.d("App update is available, app is $staleness days old (threshold is $threshold). Launching update prompt...")
                                AppUtil.launchUpdatePrompt(MBApplication.mainActivity, info, 0)
                            } else {
                                val threshold = AppConfig.minimumDaysBeforeStaleAppUpdatePrompt
                                Timber.d("App update available, but app is $staleness old. Skipping update prompt for now (threshold is $threshold days)...")
                            }
                        }
                    }
                } else {
                    Timber.d("App is up-to-date, no need to prompt for update")
                }
                // Runs on every path, including the null-info error, so the config flow continues
                // whether or not a prompt was shown.
                AppConfig.changeState(100)
                MNCallback.safeInvoke(this.target as MNConsumer<Any?>, AppConfigResult.success())
                return Unit
            }
            1 -> {
                val index = first as Int
                val conversation = second as Conversation
                if (conversation.messageId == null) {
                    // A missing message id throws when Config.isDebug() is true; otherwise it is
                    // logged to the server and the key falls back below.
                    if (Config.isDebug()) {
                        throw IllegalStateException("Message id is null at index $index")
                    }
                    Log.toServer(
                        Log.Label.UNEXPECTED_FAULT,
                        "Chat Message id is null at index $index in conversation ${(this.target as Conversation).id}"
                    )
                }
                val messageId = conversation.messageId
                // Fall back to a negative index so items without a message id stay distinct
                return if (messageId != null) messageId else -index
            }
            2 -> {
                val onPass = first as Function0<*>
                (this.target as BaseFeedFragment).refreshBranding(RefreshCallback(onPass, 3))
                return Unit
            }
            3 -> {
                val onPass = first as Function0<*>
                val onFail = second as Function1<*, *>
                // onPass and onFail are combined into one SwitchCallbackConsumer and passed to
                // App.refresh together with the fragment and four fixed boolean flags.
                App.refresh(this.target as GlobalFeedFragment, SwitchCallbackConsumer(onPass, onFail, 6), false, true, true, true)
                return Unit
            }
            else -> {
                val onSuccess = first as Function0<*>
                val handlerRef = Ref.ObjectRef<Any?>()
                val component = this.target as BaseComponent
                // handlerRef is handed to the handler before its element is set, so the handler
                // can reach its own instance only through the ref once this assignment completes.
                handlerRef.element = ComponentHandlerConsumer(component, handlerRef, 6, onSuccess)
                val model = component.model
                val handler = handlerRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property handler has not been initialized")
                // The handler is registered on the component's model, so onSuccess is tied to that
                // model's busy events, not to a single call.
                model.addOnBusyHandler(handler as MNConsumer<Any?>)
                return Unit
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Only delegates, so all dispatch happens in invoke0.
        return this.invoke0(first, second)
    }
}
