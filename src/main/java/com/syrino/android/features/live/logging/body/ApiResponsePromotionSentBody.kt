package com.syrino.android.features.live.logging.body

/** The debug entry for the backend's answer to a live space's promotion. */
class ApiResponsePromotionSentBody
