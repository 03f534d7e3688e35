package app.callbacks

import com.syrino.android.app.callbacks.MNConsumer

// The relay that reshapes a result by index before the consumer hears it: SwitchingConsumer.
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ConsumerRelay(index: Int, consumer: MNConsumer<*>) = SwitchingConsumer(index, consumer as MNConsumer<Any?>)
