package com.syrino.android.presenters.utils

/** What a backend call is made for, so its answer goes to a screen that still lives. */
interface SubscriptionHandler
