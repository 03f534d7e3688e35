package com.syrino.android.features.welcomechecklist.models.json.data

import com.syrino.android.data.json.PostData

/** The welcome checklist as the backend gives it: one post for each item. */
class WelcomeChecklistData(val items: List<PostData> = emptyList())
