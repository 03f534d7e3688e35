// Stand-in for firebase-messaging's obfuscated v_2 (served firebase-messaging has no such name):
// a(intent) completes a wakeful intent once its task is done, letting go of the wake lock held for it.
package com.google.firebase.messaging;

import android.content.Intent;

public final class v_2 {
    public static void a(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }
}
