package com.syrino.android.features.live.data

import java.io.Serializable

/** The meeting of a live broadcast on the meeting service. */
class ChimeMeetingData(val meetingId: String) : Serializable
