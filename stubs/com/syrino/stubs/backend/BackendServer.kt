/*
 * Stand-in for the app's backend server, which is not part of this repository: a small in-memory
 * JSON document store over HTTP on 127.0.0.1, on a port chosen when it starts. It keeps the documents
 * it is given, by path, and answers from them: GET reads a document (or lists the documents under a
 * path), POST adds a document to a collection with a new id, PUT sets, PATCH merges, DELETE removes.
 * Over HTTP a collection is answered as a page, {"items": [...]}, as the app's client reads lists.
 * It has no answers of its own: the start and the tests put their data in first. A purchase
 * (POST /bundles/{id}/purchases) is refused as unpaid (402) unless a test has set paid.
 */
package com.syrino.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class BackendServer private constructor(private val server: HttpServer) {
    private val documents = sortedMapOf<String, JsonElement>()
    private var lastId = 1000L

    // Collections that have held a document: one emptied again still lists, with no items.
    private val collections = mutableSetOf<String>()

    // Only a test's own call sets this; the start never does.
    @Volatile
    var paid = false

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    @Synchronized
    fun put(path: String, json: String) {
        store(clean(path), JsonParser.parseString(json))
    }

    private fun store(key: String, document: JsonElement) {
        documents[key] = document
        collections += key.substringBeforeLast('/')
    }

    // The document at path, or the documents under it as an array (empty for an emptied collection), or null.
    @Synchronized
    fun get(path: String): JsonElement? {
        val key = clean(path)
        documents[key]?.let { return it }
        val children = documents.filterKeys { it.startsWith("$key/") && '/' !in it.substring(key.length + 1) }.values
        return if (children.isEmpty() && key !in collections) null else JsonArray().apply { children.forEach(::add) }
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun answer(method: String, path: String, body: String): Pair<Int, JsonElement?> {
        val key = clean(path)
        return when (method) {
            "GET" -> documents[key]?.let { 200 to it } ?: get(key)?.let { 200 to JsonObject().apply { add("items", it) } } ?: (404 to null)
            "POST" -> {
                if (!paid && Regex("/bundles/[^/]+/purchases").matches(key)) return 402 to null
                val document = JsonParser.parseString(body).asJsonObject
                val id = if (document.has("id")) document["id"].asLong else ++lastId
                document.addProperty("id", id)
                store("$key/$id", document)
                201 to document
            }
            "PUT" -> {
                store(key, JsonParser.parseString(body))
                200 to documents[key]
            }
            "PATCH" -> {
                val document = documents[key]?.asJsonObject ?: return 404 to null
                JsonParser.parseString(body).asJsonObject.entrySet().forEach { (name, value) -> document.add(name, value) }
                200 to document
            }
            "DELETE" -> {
                val removed = documents.keys.filter { it == key || it.startsWith("$key/") }
                removed.forEach { documents.remove(it) }
                (if (removed.isEmpty()) 404 else 204) to null
            }
            else -> 405 to null
        }
    }

    private fun handle(exchange: HttpExchange) = exchange.use {
        val body = it.requestBody.readBytes().decodeToString()
        val (status, document) = answer(it.requestMethod, it.requestURI.path, body)
        val text = (document ?: JsonObject().apply { addProperty("message", "${it.requestMethod} ${it.requestURI.path}: $status") }).toString()
        val bytes = if (status == 204) ByteArray(0) else text.toByteArray()
        it.responseHeaders.add("Content-Type", "application/json")
        it.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        it.responseBody.write(bytes)
    }

    private fun clean(path: String) = "/" + path.trim('/')

    companion object {
        // Starts on a free port of 127.0.0.1; seed, if given, is a JSON object of path to document.
        @JvmStatic
        fun start(seed: File? = null): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val backend = BackendServer(http)
            http.createContext("/") { backend.handle(it) }
            http.start()
            seed?.let { file ->
                Gson().fromJson(file.readText(), JsonObject::class.java).entrySet().forEach { (path, document) -> backend.store(backend.clean(path), document) }
            }
            return backend
        }
    }
}
