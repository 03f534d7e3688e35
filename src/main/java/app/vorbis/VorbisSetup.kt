package app.vorbis

/** Setup data a StreamReader collects from the stream's headers; kind selects the setup variant. */
class VorbisSetup(kind: Int)
