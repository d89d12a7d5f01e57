/*
 * Stand-in for a relocated, renamed part of an HTTP library that no registry serves: one file
 * to download.
 */
package com.selmetix.volley.toolbox;

import com.selmetix.volley.t;

public class d {
    /** The kind of file. */
    public enum a {
        PICTURE, VIDEO, OTHER
    }

    /** The address. */
    public String a;
    /** The kind. */
    public a b;
    /** Where the file goes. */
    public String c;
    /** Whether it may be fetched over a metered network only. */
    public boolean h;
    /** Why it failed, once it has. */
    public t i;
}
