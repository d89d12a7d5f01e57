/*
 * Stand-in for a relocated, renamed part of an HTTP library that no registry serves: what a
 * download reports.
 */
package com.selmetix.volley.toolbox;

public class f {

    public interface a {
        /** Progress. */
        void a(d request, long current, long total);

        /** Done. */
        void a(d request);

        /** Cancelled. */
        void b(d request);

        /** Failed; the request's i says why. */
        void c(d request);
    }
}
