package io.privonor.wave

import android.content.Context

class MraidScriptLoader {

    /**
     * Reads raw mraid.js from the res/raw folder and removes leading whitespace and line comments.
     */
    fun readMraidScript(context: Context): String =
        context.resources.openRawResource(R.raw.mraid).use { stream ->
            val buffer = ByteArray(stream.available())
            // A single read sized by available(); the result assumes the whole resource arrives in
            // one call.
            stream.read(buffer)
            String(buffer)
                .replace(Regex("(?m)^\\s+"), "")         // remove leading spaces
                .replace(Regex("(?m)^//.*(?=\\n)"), "")  // remove single line comments
        }
}
