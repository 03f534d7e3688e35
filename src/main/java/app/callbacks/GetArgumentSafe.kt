package app.callbacks

import androidx.fragment.app.Fragment

// The argument stored under key, or default when it is absent or of another type.
@Suppress("DEPRECATION")
inline fun <reified T> Fragment.getArgumentSafe(key: String, default: T): T = arguments?.get(key) as? T ?: default
