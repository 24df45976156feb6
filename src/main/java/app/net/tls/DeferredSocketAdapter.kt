/*
 * Wraps a SocketAdapterFactory so that the real adapter is built on the first socket the factory
 * accepts and then reused. Until a socket matches, protocol lookups return null and configuration
 * does nothing.
 */
package app.net.tls

import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * SocketAdapter implementation that defers to an SocketAdapter created by the socketAdapterFactory
 */
internal class DeferredSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) :
    SocketAdapter {
    /**
     * Null until the first matching socket. Once set, it is returned for every later socket,
     * including ones the factory would reject.
     */
    private var adapter: SocketAdapter? = null
    /**
     * Synchronized so two threads cannot both see null and create two adapters.
     */
    @Synchronized
    private fun findAdapter(sslSocket: SSLSocket): SocketAdapter? {
        if (adapter == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            adapter = socketAdapterFactory.createAdapter(sslSocket)
        }
        return adapter
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return findAdapter(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    @Throws(IOException::class)
    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findAdapter(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    /**
     * Always true because support is decided per socket by the factory.
     */
    override val isSupported:Boolean
        get() = true


    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
