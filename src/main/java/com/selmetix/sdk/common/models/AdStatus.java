/*
 * An ad's lifecycle states, from none through loading and playing to close.
 */
package com.selmetix.sdk.common.models;

public enum AdStatus {
    AdStatusNone, AdStatusLoading, AdStatusReady, AdStatusPlaying, AdStatusClick, AdStatusClose
}
