package com.syrino.android.features.notifications.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.deferred.DispatchedAction
import app.drawer.actions.ComposeTestTagLambda
import app.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.ui.fragments.MBFragment

/** The member's notifications, each keyed in the list by its id. */
@Suppress("UNCHECKED_CAST")
class NotificationFragment : MBFragment() {
    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }

    // What the list's box shows while it has no notifications.
    @Composable
    fun BoxScope.BoxContent() {
        BasicText(stringResource(R.string.no_notifications), Modifier.align(Alignment.Center))
    }

    // One row of the list: a tap marks the notification read and follows its link.
    @Composable
    fun NotificationRow(notification: NotificationData) {
        BasicText(notification.link, Modifier.clickable { DispatchedAction(notification, 13)() })
    }

    // The notifications, a page at a time: a loading row until the first page comes, then the list; at the end of a page
    // that says more remain, the next page loads (its row shows meanwhile); at the last, the end row, or the failure row.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            var answer by remember { mutableStateOf<Any?>(null) }
            var loadingMore by remember { mutableStateOf(false) }
            var page by remember { mutableStateOf(1) }
            val shown = remember { mutableStateListOf<NotificationData>() }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(page) { NetworkPresenter.getNotifications(page, { shown += it.items as List<NotificationData>; answer = it; loadingMore = false }, { answer = it; loadingMore = false }) }
            val loaded = answer
            Screen {
                if (loaded is ListData<*> && shown.isEmpty()) Box(Modifier.fillMaxSize()) { BoxContent() }
                LazyColumn {
                    items(shown, key = LambdaDispatcher(18) as (NotificationData) -> Any) { NotificationRow(it) }
                    when {
                        loaded == null -> ComposeTestTagLambda(14)(this)
                        loadingMore -> ComposeTestTagLambda(15)(this)
                        loaded !is ListData<*> -> ComposeTestTagLambda(13)(this)
                        loaded.totalCountAfter > 0 -> item { LaunchedEffect(Unit) { loadingMore = true; page++ } }
                        else -> ComposeTestTagLambda(12)(this)
                    }
                }
            }
        }
    }

    companion object
}
