package com.syrino.android.features.welcomechecklist.models.json.data

import com.syrino.android.data.json.PostData
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel.Suggestion

/** The welcome checklist as the backend gives it: one post for each item, the suggested links, and the spaces to visit. */
class WelcomeChecklistData(val items: List<PostData> = emptyList(), val suggestions: List<Suggestion> = emptyList(), val spaces: List<FlexSpaceData> = emptyList())
