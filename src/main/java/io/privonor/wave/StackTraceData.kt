/*
 * Converts a throwable's stack trace into JSON. Each StackTraceElement becomes one frame object
 * carrying the function, module, file, line and an in-app flag. Frames are pushed onto an
 * ArrayDeque, so iteration yields them in reverse order, with the outermost caller first and the
 * throwing frame last. Neither converter supports deserialization; fromJson always throws.
 */
package io.privonor.wave

import java.util.ArrayDeque
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StackTraceData(throwable: Throwable):JsonEntity<StackTraceData>(StackTraceDataSerializer){
  /**
   * push adds at the front. A trace [a, b, c], with a on top, is pushed as a, b, c, so the deque
   * iterates c, b, a.
   */
  val frames = ArrayDeque<StackTraceData.StackFrame>().apply {
    throwable.stackTrace.forEach { stackTraceElement ->
      this.push(
        StackFrame(stackTraceElement)
      )
    }
  }

  class StackFrame(element: StackTraceElement): JsonEntity<StackFrame>(StackFrameSerializer) {
    val function = element.methodName
    val module = element.className
    val absPath = element.fileName
    /**
     * filename and absPath both hold the element's file name, which may be null.
     */
    val filename = absPath

    val lineNumber = element.lineNumber
    // A frame is in the app unless it is a platform class or lies outside the app's package.
    val inApp = module.run {
      startsWith("java") || startsWith("android")
    }.not() && (tryOptional {
        (if (PrivonorWaveSdk.isInitialized) {
          PrivonorWaveSdk.applicationContext.packageName
        } else {
          null
        }) ?: ProcessNameResolver.getProcessName()
      }?.let { module.contains(it) } ?: true)

    companion object StackFrameSerializer: JsonConverter<StackFrame> {
      override fun fromJson(json: JSONObject): StackFrame {
        throw JSONException("Unsupported")
      }

      override fun toJson(value: StackFrame): JSONObject {
        return JSONObject()
          .put("function", value.function)
          .put("module", value.module)
          .put("filename", value.filename)
          .put("abs_path", value.absPath)
          .put("lineno", value.lineNumber)
          .put("in_app", value.inApp)
      }
    }
  }

  companion object StackTraceDataSerializer: JsonConverter<StackTraceData>{

    override fun fromJson(json: JSONObject): StackTraceData {
      throw JSONException("Unsupported")
    }

    override fun toJson(value: StackTraceData): JSONObject {
      val frames = JSONArray()
      value.frames.forEach { stackFrame ->
        frames.put(
          when(stackFrame) {
            is JsonEntity<*> -> stackFrame.toJsonObject()
            else -> stackFrame
          }
        )
      }
      return JSONObject().put("frames", frames)
    }
  }
}
