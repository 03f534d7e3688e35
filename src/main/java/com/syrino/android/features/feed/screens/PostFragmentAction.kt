package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction

/** What a post screen runs when a post step finishes. */
fun interface PostFragmentAction : MNAction
