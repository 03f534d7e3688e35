package com.syrino.android.extensions

// How far a video's processing has come, in percent, from its start to its predicted end (epoch ms); at most 100.
fun getEstimatedVideoProgressInPercent(startedAt: Long, predictedCompletionTime: Long): Double =
    (100.0 * (System.currentTimeMillis() - startedAt) / (predictedCompletionTime - startedAt)).coerceIn(0.0, 100.0)
