package app.extractor

/** Header of the Ogg page a StreamReader is reading. */
class PageHeader
