package net.selladex;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * 提供对TLS套接字的扩展。
 */
public interface SocketAdapter {

    /**
     * Returns true for a socket that can be configured by this socket adapter.
     */
    boolean matchesSocket(SSLSocket sslSocket);

    /**
     * Returns the negotiated protocol.
     */
    String getSelectedProtocol(SSLSocket sslSocket);

    /**
     * Configure the socket to connect with [protocols].
     */
    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols);

    /**
     * Reports whether this adapter is usable at all, independent of any particular socket.
     */
    boolean isSupported();
}
