package app.net.tls

import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * One adapter per TLS provider: isSupported tells whether the provider can appear at all, and
 * matchesSocket picks the adapter for a given socket.
 */
interface SocketAdapter {
    /**
     * Returns true if this adapter matches the SSLSocket
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * Returns the negotiated protocol of the SSLSocket or null if no protocol was negotiated
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Configures (`sslSocket`) for the given protocols
     */
    @Throws(IOException::class)
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /**
     * Indicates if the platform supports this adapter.
     *
     * @return `false` if this can never be used on this platform, `true` if
     * this may work.
     */
    val isSupported: Boolean
}
