/*
 * Hosts a WebView with JavaScript on and jsHooks exposed to page script as AppHooks. Each exit
 * goes through FragmentNavigator.continueNavigation, either after publishing a JSON result on the
 * parent fragment manager or before handing a deep link to DeepLinkManager.
 */
package com.syrino.android.features.webui.screens

import com.syrino.android.app.navigation.FragmentNavigator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.facebook.login.widget.DelegatingCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.features.webui.WebJSHooks
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment

/** A web page in the app; back leaves it only once isBackAllowed. */
class WebFragment : MBFragment() {
    var isBackAllowed = false

    // Runs, instead of leaving, on the page's next back.
    var pendingAction: MNAction? = null

    val jsHooks = WebJSHooks(this)

    private val titleComponent by lazy { TitleComponent(TitleModel("")) }

    fun getPrimaryTitle() = titleComponent

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(jsHooks, "AppHooks")
        }

    fun exitBack() = FragmentNavigator.continueNavigation()

    // Leaves the page, handing its result to whoever opened it for one.
    fun exitBack(json: String) {
        // Keyed by this class's name, so the opener must listen under WebFragment::class.java.name
        // and read the "result" string.
        parentFragmentManager.setFragmentResult(WebFragment::class.java.name, bundleOf("result" to json))
        exitBack()
    }

    fun exitForward(link: String) {
        exitBack()
        DeepLinkManager.handleLink(link)
    }

    /**
     * The cast throws if read while the fragment has no view, and the lazy keeps the first WebView
     * it wraps even if the view is made again.
     */
    val webController by lazy { WebController(view as WebView) }

    override val backResponder = DelegatingCallback(this, 16)
}
