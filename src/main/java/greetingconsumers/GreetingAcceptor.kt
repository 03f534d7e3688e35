package greetingconsumers

import androidx.fragment.app.DialogFragment
import app.actions2.ActionDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User

/** The member answered the greeting popup: true opens the greeting page; either way the popup closes. */
class GreetingAcceptor(val popup: DialogFragment) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        popup.dismiss()
        if (value) ActionDispatcher(User.current(), 24).run()
    }
}
