/*
 * Holds the live space; reading it before assignment throws UninitializedPropertyAccessException.
 */
package com.syrino.android.features.live.views.fragments

import androidx.lifecycle.ViewModel
import com.syrino.android.features.live.models.LiveSpace

class LiveBroadcastViewModel : ViewModel() {
    lateinit var liveSpace: LiveSpace
}
