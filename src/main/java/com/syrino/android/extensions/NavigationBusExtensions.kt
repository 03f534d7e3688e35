package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.contexts.MBApplication

/**
 * Each read fetches the application-wide bus; nothing is cached per fragment.
 */
val Fragment.navigationBus get() = MBApplication.navigationBus
