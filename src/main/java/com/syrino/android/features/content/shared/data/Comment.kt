package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.UserData
import java.io.Serializable

/** A comment on a post, by its creator. */
class Comment(val id: Long, val creator: UserData) : Serializable
