package consumers

// The wallet-created callbacks (23, 24) are kinds of the multi-action consumer.
typealias PairedCallback = app.lambdas4.MultiActionConsumer
