package app.util

/** A fresh holder for a value computed on demand; the scheme dispatcher makes one per call. */
class ComputedValue
