package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/** On a failed request, hands value on to consumer instead of the error (kind 17: a link edit whose link did not resolve). */
class ForwardingConsumer<T>(val consumer: MNConsumer<T>, val value: T, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = consumer.accept(this.value)
}
