/*
 * Stand-in for a relocated, renamed part of an HTTP library that no registry serves: why a
 * request failed, with the server's answer where there was one.
 */
package com.selmetix.volley;

public class t extends Exception {
    public final k a;

    public t(String message, k response) {
        super(message);
        this.a = response;
    }
}
