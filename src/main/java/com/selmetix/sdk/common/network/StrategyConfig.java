/*
 * Holds max_concurrent from the strategy answer; 0 when it is absent.
 */
package com.selmetix.sdk.common.network;

public class StrategyConfig {
    public int maxConcurrent;
}
