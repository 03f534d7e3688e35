package com.syrino.android.presenters.utils

/** A screen that the requests it starts belong to. */
interface SubscriptionHandler
