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

    fun readMraidFile(context: Context): java.io.InputStream = context.resources.openRawResource(R.raw.mraid)

    // Calls into the page's privonorBridge (res/raw/mraid.js).

    fun notifyReadyEvent(): String = "privonorBridge.notifyReadyEvent()"

    fun makeViewable(): String = "privonorBridge.setIsViewable(true)"

    fun setState(state: BannerState): String = "privonorBridge.setState('${state.value}')"

    fun completeNativeCall(method: BridgeMethod): String = "privonorBridge.nativeCallComplete('${method.value}')"

    fun updateSizes(metrics: MraidMetrics): String = with(metrics) {
        "privonorBridge.setSizes({" +
            "currentPosition:${rect(currentPosition, currentSize)}," +
            "defaultPosition:${rect(defaultPosition, defaultSize)}," +
            "maxSize:{width:${rootSize.width()},height:${rootSize.height()}}," +
            "screenSize:{width:${screenSize.width()},height:${screenSize.height()}}})"
    }

    fun notifySizeChangeEvent(metrics: MraidMetrics): String =
        "privonorBridge.notifySizeChangeEvent(${metrics.currentSize.width()},${metrics.currentSize.height()})"

    /** The ad markup with the bridge script loaded ahead of it. */
    fun splitWithBridge(bridge: String, adm: String): String = "<script src=\"$bridge\"></script>$adm"

    private fun rect(position: android.graphics.Rect, size: android.graphics.Rect) =
        "{x:${size.left},y:${size.top},width:${size.width()},height:${size.height()}}"
}
