package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import app.callbacks.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.contexts.UiCallbackDispatcher
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.MutableStateFlow
import com.syrino.android.app.callbacks.MNAction
import com.facebook.login.widget.DelegatingCallback

/** The host names the broadcast before going live; Go starts it. */
class ReadyToGoCreatorFragment : MBFragment() {
    private val broadcast = LiveBroadcast()
    val goButton = LegacyButtonComponent(LegacyButtonModel())

    fun broadcast() = broadcast

    // The broadcast's title field and Go, which starts the broadcast once it has a title.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(EditText(context).apply {
            doAfterTextChanged { CallbackDispatcher(this@ReadyToGoCreatorFragment, 26).accept(null, it.toString()) }
        })
        addView(Button(context).apply { setText(R.string.go_live); setOnClickListener { if (goButton.model.isEnabled) UiCallbackDispatcher(7)(broadcast) } })
    }

    // Runs on back; by default the screen is left.
    val onBackButtonPressed = MutableStateFlow<MNAction>(MNAction { parentFragmentManager.popBackStack() })

    override val backResponder = DelegatingCallback(this, 17)
}
