package com.syrino.android.extensions

// How far a video's processing is, in percent, from when it began and when it should be done (epoch ms).
fun getEstimatedVideoProgressInPercent(createdAt: Long, predictedCompletionTime: Long): Double {
    val total = (predictedCompletionTime - createdAt).coerceAtLeast(1)
    return ((System.currentTimeMillis() - createdAt) * 100.0 / total).coerceIn(0.0, 100.0)
}
