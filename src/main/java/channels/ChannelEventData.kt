package channels

/** An event on a realtime channel: its JSON payload. */
class ChannelEventData(val data: String)
