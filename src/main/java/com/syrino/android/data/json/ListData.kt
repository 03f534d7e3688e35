package com.syrino.android.data.json

class ListData<T>(val items: List<T>)
