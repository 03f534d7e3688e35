/*
 * Wraps a caller-supplied view and ProgressBarModel; the binding comes on first read from
 * DeferredProvider selector 5, cast to ComponentProgressBarBinding.
 */
package com.syrino.android.features.media.progress

import android.view.View
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentProgressBarBinding

/** A progress bar shown through rootView. */
class ProgressBarComponent(val model: ProgressBarModel, override val rootView: View) : BaseComponent() {
    val binding by lazy { DeferredProvider(this, 5)() as ComponentProgressBarBinding }
}
