package com.syrino.android.app.managers

import app.actions.DispatchAction
import android.app.DownloadManager
import android.view.View
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import app.deferred.DispatchedAction
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import android.os.Handler
import android.os.Looper
import com.syrino.android.app.callbacks.MNAction
import android.provider.CalendarContract
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.models.Event
import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Small jobs on the device. */
object AppUtil {
    private fun share(context: Context, text: String) {
        try {
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        } catch (e: Exception) {
            DispatchedAction(e, 9)()
        }
    }

    @JvmStatic
    fun launchBrowser(url: String) {
        MBApplication.instance.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun showKeyboard() {
        val activity = MBApplication.mainActivity
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(activity.window.decorView, 0)
    }

    // Closes the loading spinner shown over the whole screen.
    @JvmStatic
    fun closeGlobalLoadingDialogs() = LoadingDialog.close()

    // Shares the card's link; without a card there is nothing to share.
    @JvmStatic
    fun launchShareCard(context: Context, card: PostCard?) {
        if (card != null) share(context, card.shareUrl)
    }

    // Shares the link of the occurrence of the event that the card shows.
    @JvmStatic
    fun launchShareEventInstanceCard(context: Context, card: EventCard) {
        share(context, "${card.shareUrl}?instance=${card.instanceIndex}")
    }

    /** Takes the focus away from whatever view of the main screen holds it. */
    fun clearCurrentFocus() {
        MBApplication.mainActivity.currentFocus?.clearFocus()
    }

    // Puts text on the clipboard, under label; showToast says so to the member.
    @JvmStatic
    fun setClipboardText(text: String, label: String = "", showToast: Boolean) {
        val activity = MBApplication.mainActivity
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(label, text))
        if (showToast) ToastUtil.showSuccess(MNString.fromStringRes(R.string.copied_to_clipboard))
    }

    // Opens the system settings page for this app (its permissions and notifications).
    @JvmStatic
    fun launchAppSettings() {
        val activity = MBApplication.mainActivity
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(task: () -> Any?) {
        mainHandler.post(DispatchAction(DispatchAction(task, 6), 10))
    }

    @JvmStatic
    fun runAfterDelay(delayMillis: Int, action: MNAction) {
        mainHandler.postDelayed(action, delayMillis.toLong())
    }

    @JvmStatic
    fun hideKeyboard() {
        val activity = MBApplication.mainActivity
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    // Opens the calendar app to add the event from its export data.
    @JvmStatic
    fun launchCalendarToAdd(event: Event, data: EventExportData) {
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, data.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, data.startTime)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, data.endTime)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, data.location)
            .putExtra(CalendarContract.Events.DESCRIPTION, data.description))
    }

    @JvmStatic
    fun startActivity(intent: Intent) = MBApplication.mainActivity.startActivity(intent)

    // Opens url in a browser, never in this app.
    @JvmStatic
    fun launchBrowserExclusive(url: String) {
        MBApplication.instance.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply { selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER) })
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Shares a link through the app the member picks.
    @JvmStatic
    fun launchShareCard(context: Context, url: String) = share(context, url)

    fun getDownloadService(): DownloadManager = MBApplication.instance.getSystemService(DownloadManager::class.java)

    // Shows the Play Store's prompt to install the update, of updateType (AppUpdateType: 0 flexible, 1 immediate).
    @JvmStatic
    fun launchUpdatePrompt(activity: Activity, info: AppUpdateInfo, updateType: Int) =
        AppConfig.updateManager().startUpdateFlowForResult(info, updateType, activity, 1)
}
