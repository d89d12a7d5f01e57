/*
 * Stand-in for a relocated, renamed part of an HTTP library that no registry serves: its log
 * switch.
 */
package com.selmetix.volley;

public class u {
    /** Verbose logging. */
    public static boolean b = false;
}
