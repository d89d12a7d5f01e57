package com.selmetix.sdk.common.network;

/** The strategy server's settings; the splash reads only those of StrategyConfig. */
public class StrategySettings extends StrategyConfig {
    /**
     * Seconds; 0 when the answer omits it.
     */
    public int loadTimeoutSeconds;
}
