package deeplinks

/** The deep-link consumer under the name CallbackDispatcher uses (its kind 0 clears the invite token, then passes the error on). */
typealias ConsumerCallback = app.deeplink.ActionConsumer
