/*
 * Adapts TLS sockets that Conscrypt provides: it checks whether a socket is Conscrypt's, reads the
 * ALPN protocol it negotiated, and before the handshake turns on session tickets and sets the ALPN
 * list. Each socket operation checks the socket first, so another provider's socket gets null or
 * is left alone. The companion FACTORY lets DeferredSocketAdapter build this adapter lazily, once
 * Conscrypt is supported and a matching socket appears.
 */
package app.net.tls

import app.net.tls.DeferredSocketAdapter.SocketAdapterFactory
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt

/**
 * SocketAdapter implementation for the Conscrypt library
 */
internal class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    /**
     * Returns null for a non-Conscrypt socket instead of passing a foreign socket to Conscrypt.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Platform.alpnProtocolNames maps each Protocol to its ALPN name, for example HTTP_2
            // to "h2".
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override val isSupported:Boolean
        get() = ConscryptPlatform.isSupported

    companion object {
        val FACTORY: SocketAdapterFactory = object:SocketAdapterFactory{
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {

                // Matches only when the platform supports Conscrypt and the socket is Conscrypt's,
                // while the adapter's own matchesSocket checks the socket alone.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
                // The adapter holds no state, so one new instance serves any matching socket.
                return ConscryptSocketAdapter()
            }
        }
    }
}
