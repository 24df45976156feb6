/*
 * Flattens a throwable and its causes into an ordered list and serializes them as a JSON object
 * holding a values array. Each entry splits the exception's class name into module and type, and
 * also carries the message and a stack trace. Parsing back is unsupported for both the chain and
 * its entries.
 */
package io.privonor.wave

import java.util.ArrayDeque
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ExceptionChain(t: Throwable) : JsonEntity<ExceptionChain>(SERIALIZER) {
    private val exceptions: ArrayDeque<ExceptionEntry> = ArrayDeque();

    init {
        // The visited set ends the walk if a cause chain loops back on itself, so each throwable
        // is added only once.
        val visited = HashSet<Throwable>()
        var nextThrowable = t
        while (!visited.contains(nextThrowable)) {
            exceptions.add(ExceptionEntry(nextThrowable))
            visited.add(nextThrowable)
            // Stops at a throwable with no cause; the list runs from the outermost exception, e.g.
            // a wrapper followed by its root cause.
            nextThrowable = nextThrowable.cause ?: break
        }
    }

    private class ExceptionEntry(e: Throwable) : JsonEntity<ExceptionEntry>(SERIALIZER) {
        val module: String
        val type: String
        val message: String? = e.message
        val stackTrace = StackTraceData(e)

        init {
            // Extract type and module from class name
            val className: String = e.javaClass.name
            // Splits at the last dot: java.lang.IllegalStateException gives module java.lang and
            // type IllegalStateException, while a name without a dot gets an empty module.
            val lastDotPosition = className.lastIndexOf('.')
            if (lastDotPosition < 0) {
                module = ""
                type = className
            } else {
                module = className.substring(0, lastDotPosition)
                type = className.substring(lastDotPosition + 1)
            }
        }

        companion object {
            val SERIALIZER: JsonConverter<ExceptionEntry> = object : JsonConverter<ExceptionEntry> {
                override fun toJson(value: ExceptionEntry): JSONObject {
                    // A null message leaves out the value key, because JSONObject.put with null
                    // removes it; module is added only when it is not blank.
                    val json: JSONObject = JSONObject().put("type", value.type).put("value", value.message)
                        .put("stacktrace", value.stackTrace.toJsonObject())
                    if (value.module.isNotBlank()) {
                        json.put("module", value.module)
                    }
                    return json
                }

                @Throws(JSONException::class)
                override fun fromJson(json: JSONObject): ExceptionEntry {
                    throw JSONException("Unsupported")
                }
            }
        }
    }

    companion object {
        val SERIALIZER: JsonConverter<ExceptionChain> = object : JsonConverter<ExceptionChain> {
            override fun toJson(value: ExceptionChain): JSONObject {
                val array = JSONArray()
                for (e in value.exceptions) {
                    // Each entry is written through its own serializer, keeping the
                    // outermost-first order of the chain.
                    if (e is JsonEntity<*>) {
                        array.put(e.toJsonObject())
                    } else {
                        array.put(e)
                    }
                }
                return JSONObject().put("values", array)
            }

            @Throws(JSONException::class)
            override fun fromJson(json: JSONObject): ExceptionChain {
                throw JSONException("Unsupported")
            }
        }
    }
}
