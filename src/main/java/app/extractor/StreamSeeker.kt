package app.extractor

/** Seeks within one stream; a StreamReader holds the one for its stream. */
interface StreamSeeker
