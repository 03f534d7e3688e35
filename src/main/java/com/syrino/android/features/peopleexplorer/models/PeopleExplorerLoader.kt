package com.syrino.android.features.peopleexplorer.models

import com.syrino.android.data.models.generic.SimpleIndexablePageableModel

/** The members of a space that the People Explorer lists. */
class PeopleExplorerLoader(val spaceId: Long) : SimpleIndexablePageableModel<Any>(emptyList())
