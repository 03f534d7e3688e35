// Stand-in for firebase-messaging's obfuscated x_2 (served firebase-messaging has no such name): a request
// to the messaging service, its intent a and the task source b that finishes when the request was handled.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class x_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public x_2(Intent a) {
        this.a = a;
    }
}
