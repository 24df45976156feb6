/*
 * Wraps another SSLSocketFactory. It passes every socket request through to that factory and then
 * makes sure each SSL socket has TLSv1.2 among its enabled protocols. The cipher suite queries are
 * forwarded unchanged.
 */
package network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that turns TLS 1.2 on for every socket it makes (old devices support it but leave
 * it off).
 */
public final class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * Does all of the real socket creation; this class only changes the enabled protocols
     * afterwards.
     */
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(@NonNull SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The cipher suites are those of the delegate and are left unchanged.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Covers layering TLS over an existing socket s; autoClose decides whether closing the SSL
        // socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * A socket that is not an SSLSocket is returned untouched.
     */
    private Socket enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // The protocols are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size and cannot take add.
            List<String> protocols = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
            // Only adds the protocol when it is missing, and appends it after the others: for
            // example, [TLSv1, TLSv1.1] becomes [TLSv1, TLSv1.1, TLSv1.2]. If TLSv1.2 is already
            // enabled, the socket is not touched.
            if (!protocols.contains("TLSv1.2")) {
                protocols.add("TLSv1.2");
                ssl.setEnabledProtocols(protocols.toArray(new String[0]));
            }
        }
        return socket;
    }
}
