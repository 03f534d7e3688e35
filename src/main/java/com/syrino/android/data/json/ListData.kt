package com.syrino.android.data.json

/** A page of a list the backend answers with. */
class ListData<T>(val items: List<T>)
