package okhttp3

import java.io.Closeable
import java.io.InputStream
import kotlin.text.Charsets.UTF_8
import okhttp3.internal.closeQuietly
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource

/*
 * A stream from the origin server to a client.
 *
 * Call [string] or [byteStream] to consume a response body. [string] decodes the body using the
 * byte order mark if there is one, else the response's charset, else UTF-8.
 */
abstract class ResponseBody : Closeable {
  abstract fun contentType(): MediaType?

  abstract fun contentLength(): Long

  fun byteStream(): InputStream = source().inputStream()

  abstract fun source(): BufferedSource

  /**
   * The body is decoded and then closed by `use`, even when decoding throws, so it can be read
   * only once. A byte order mark overrides the content type's charset, and UTF-8 is used when
   * neither is present.
   */
  fun string(): String =
      source().use { source ->
        val mediaType = contentType()
        val charset = mediaType?.charset(UTF_8) ?: UTF_8
        source.readString(source.readBomAsCharset(charset))
      }

  /**
   * Errors while closing are swallowed. A caller that already consumed the body through `string`
   * can still call `close` safely.
   */
  override fun close() = source().closeQuietly()
}
