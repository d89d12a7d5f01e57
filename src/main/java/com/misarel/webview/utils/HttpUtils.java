/*
 * Reads and writes the JVM http.proxyHost and http.proxyPort system properties. setProxy also
 * pushes the pair to a native method.
 */
package com.misarel.webview.utils;

public class HttpUtils {

    public static String getProxyHost()
    {
        String sHost = System.getProperty("http.proxyHost");
        // A missing property gives "" instead of null.
        return (sHost == null) ? "" : sHost;
    }

    public static int getProxyPort()
    {
        int nPort = 0;
        String sPort = System.getProperty("http.proxyPort");
        if(sPort != null && sPort.length() > 0)
        {
            // A non-numeric port value throws NumberFormatException; a missing or empty one gives
            // 0.
            nPort = Integer.parseInt(sPort);
        }
        return nPort;
    }

    public static void setProxy(String host, int port)
    {
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Needs the native library behind nativeSetProxy already loaded, or it throws
        // UnsatisfiedLinkError after the properties are set.
        nativeSetProxy(host, port);
    }

    public native static void nativeSetProxy(String host, int port);
}
