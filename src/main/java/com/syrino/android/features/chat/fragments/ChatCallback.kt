package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction

/** What a chat screen runs when a chat step finishes. */
fun interface ChatCallback : MNAction
