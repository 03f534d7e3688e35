// Stand-in for a library member that DelegatingCallback calls under an obfuscated name no served library has:
// Sentry's EnvelopeSender.g (its logger, private in served Sentry, read from the sender's own field).
package com.facebook.login.widget

import io.sentry.EnvelopeSender
import io.sentry.ILogger

internal val EnvelopeSender.g: ILogger
    get() = EnvelopeSender::class.java.getDeclaredField("logger").apply { isAccessible = true }.get(this) as ILogger
