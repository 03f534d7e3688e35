package com.syrino.android.features.peopleexplorer.services

/** The people explorer's member calls to the backend. */
class MembersServiceImpl
