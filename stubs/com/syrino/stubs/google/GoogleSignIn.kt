/*
 * Stand-in for Google's sign-in service (play-services-auth is not served by this build's registry): the
 * member signs in as the given address and gets an ID token naming it; without an address the sign-in is
 * cancelled, as when the account chooser is closed. The answer comes on the main looper.
 */
package com.syrino.stubs.google

import android.os.Handler
import android.os.Looper

object GoogleSignIn {
    fun requestIdToken(email: String?, onToken: (String) -> Unit, onCancel: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (email == null) onCancel() else onToken("google-id-token:$email") }
    }
}
