package com.syrino.android.app.managers

import android.content.Context
import app.settings.actions.SettingsResultConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AppConfigData
import app.lambdas4.Function2Adapter
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

/** The app's settings. */
object AppConfig {
    private val settings get() = MBApplication.instance.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    // The backend's API base URL, a setting that the start and the tests point at their server.
    var apiBaseUrl: String
        get() = settings.getString("api_base_url", "")!!
        set(value) = settings.edit().putString("api_base_url", value).apply()

    private var configuration: AppConfigData? = null

    // Forgets the push channel this installation listens on.
    fun unregisterInstallationChannel() = settings.edit().remove("installation_channel").apply()

    // How many highlighted hashtags one page holds.
    const val highlightedHashtagPageSize = 20

    // Fetches the backend's configuration for consumer, which hears the configuration or the CommandError.
    fun fetchConfiguration(consumer: MNConsumer<Any>?) =
        NetworkPresenter.getConfiguration(SettingsResultConsumer(29, consumer), SettingsResultConsumer(1, consumer))

    // Keeps the configuration the backend gave and hands it on.
    fun onConfigurationFetchComplete(consumer: MNConsumer<Any>?, data: AppConfigData) {
        configuration = data
        MNCallback.safeInvoke(consumer, data)
    }

    // The network of a single-network build, from the fetched configuration.
    fun getPrimaryNetwork() = Network(configuration!!.primaryNetwork)

    // The help pages live beside the API.
    val helpPageLink get() = "$apiBaseUrl/help"

    fun getTermsOfUseLink() = "$apiBaseUrl/terms"

    fun getPrivacyPolicyLink() = "$apiBaseUrl/privacy"

    fun getReportProblemLink() = "$apiBaseUrl/report_problem"

    // How many of a feed's first card ids count as last seen.
    val lastSeenFeedIdsCap get() = settings.getInt("last_seen_feed_ids_cap", 20)
    // Where Apple lets a member manage their App Store subscriptions.
    @JvmStatic
    fun getSubscriptionAppleManageLink() = "https://apps.apple.com/account/subscriptions"

    // The configuration request failed: consumer hears the CommandError.
    fun notifyFailure(consumer: MNConsumer<Any?>?, error: CommandError) = MNCallback.safeInvoke(consumer, error)

    // The configuration request answered: it is kept and handed on.
    fun notifySuccess(consumer: MNConsumer<Any?>?, data: AppConfigData) = onConfigurationFetchComplete(consumer, data)

    // A chat message this many seconds after the one before it gets the time above it.
    fun getChatSeparatorSeconds() = settings.getLong("chat_separator_seconds", 900)

    // A message from the same sender this many seconds after the one before it gets the sender above it again.
    fun getChatSetGapSeconds() = settings.getLong("chat_set_gap_seconds", 120)

    // The most characters a chat message may have.
    fun getChatMessageLimit() = settings.getInt("chat_message_limit", 500)

    // The app token the backend gave, sent with the configuration request.
    val appToken get() = settings.getString("app_token", "")!!

    fun setupToken(token: String) = settings.edit().putString("app_token", token).apply()

    // An available update is offered once the installed app is this many days stale.
    val minimumDaysBeforeStaleAppUpdatePrompt get() = settings.getInt("minimum_days_before_stale_app_update_prompt", 7)

    // Where the start is: 100 once the update check is done.
    var state = 0
        private set

    fun changeState(state: Int) {
        this.state = state
    }

    // The Play Store's in-app update service; a test hands in its own.
    var appUpdateManager: AppUpdateManager? = null

    fun updateManager() = appUpdateManager ?: AppUpdateManagerFactory.create(MBApplication.instance)

    // Asks the Play Store for an update (a failed check counts as none); consumer hears the AppConfigResult.
    fun checkForAppUpdate(consumer: MNConsumer<Any?>) {
        val check = Function2Adapter(consumer, 0)
        updateManager().appUpdateInfo
            .addOnSuccessListener { check(it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE, it) }
            .addOnFailureListener { check(false, null) }
    }
}
