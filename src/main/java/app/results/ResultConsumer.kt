package app.results

import com.syrino.android.app.callbacks.MNConsumer

/** Hands a loaded result to [consumer]. */
class ResultConsumer<T>(private val consumer: MNConsumer<T>) {
    fun accept(value: T) = consumer.accept(value)
}
