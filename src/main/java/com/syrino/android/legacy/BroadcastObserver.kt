/*
 * Ties a local broadcast receiver to a fragment's lifecycle: once built, it adds itself as an
 * observer, registers the receiver for the one action on each start and unregisters it on each
 * stop.
 */
package com.syrino.android.legacy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.fragments.MBFragment

/** Hears an in-app broadcast while fragment is started, handing the broadcast's extras to consumer. */
class BroadcastObserver<T : MBFragment>(val fragment: T, val broadcast: String, val consumer: MNConsumer<Bundle>) : DefaultLifecycleObserver {
    private val receiver = object : BroadcastReceiver() {
        // Missing extras become an empty Bundle, so the handler never gets null;
        // this@BroadcastObserver passes the observer, not the receiver.
        override fun onReceive(context: Context, intent: Intent) = ActionConsumer(this@BroadcastObserver, 23).accept(intent.extras ?: Bundle())
    }

    init {
        // Adding the observer in init is all a caller needs; an already started fragment gets
        // onStart at once, as the lifecycle replays the events it missed.
        fragment.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) =
        LocalBroadcastManager.getInstance(fragment.requireContext()).registerReceiver(receiver, IntentFilter(broadcast))

    override fun onStop(owner: LifecycleOwner) = LocalBroadcastManager.getInstance(fragment.requireContext()).unregisterReceiver(receiver)
}
