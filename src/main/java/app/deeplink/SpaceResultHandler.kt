package app.deeplink

// The same job as SpaceResultConsumer under the name dispatch2.ActionConsumer's kinds 14 and 15 give it.
typealias SpaceResultHandler = SpaceResultConsumer
