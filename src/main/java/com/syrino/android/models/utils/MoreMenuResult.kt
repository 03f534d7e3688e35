package com.syrino.android.models.utils

/** The option picked in a "more" menu. */
class MoreMenuResult
