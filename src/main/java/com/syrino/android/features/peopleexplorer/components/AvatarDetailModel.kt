package com.syrino.android.features.peopleexplorer.components

import com.syrino.android.data.models.shared.Avatar

/** The member an avatar detail shows. */
class AvatarDetailModel(val avatar: Avatar)
