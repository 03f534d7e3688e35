package com.syrino.android.presenters.utils

import com.syrino.android.contexts.ContextResolver
/** A screen that the requests it starts belong to. */
interface SubscriptionHandler : ContextResolver
