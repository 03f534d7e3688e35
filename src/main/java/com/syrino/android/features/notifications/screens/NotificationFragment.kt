package com.syrino.android.features.notifications.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.deferred.DispatchedAction
import com.syrino.android.R
import com.syrino.android.data.json.NotificationData
import com.syrino.android.ui.fragments.MBFragment

/** The member's notifications. */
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

    companion object
}
