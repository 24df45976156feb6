/*
 * Lets a subclass serialize itself through its own JsonConverter; both methods cast this to T, so
 * T must be the subclass's own type.
 */
package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

open class JsonEntity<T>
    (val adapter: JsonConverter<T>) {

    fun toJsonString(): String {
        return adapter.toJson(this as T).toString()
    }

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        return adapter.toJson(this as T)
    }

}
