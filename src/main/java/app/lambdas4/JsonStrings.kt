package app.lambdas4

import com.google.gson.Gson

// The value as JSON text.
fun Any?.toJsonString(): String = Gson().toJson(this)
