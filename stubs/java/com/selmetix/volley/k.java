/*
 * Stand-in for a relocated, renamed part of an HTTP library that no registry serves: the answer
 * a failed request got.
 */
package com.selmetix.volley;

public class k {
    /** The HTTP status. */
    public final int a;

    public k(int status) {
        this.a = status;
    }
}
