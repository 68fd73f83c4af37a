package app.net.list

/**
 * A response body handed through as raw text (the converter parses no JSON for this type).
 */
class HttpResponse(val body: String)
