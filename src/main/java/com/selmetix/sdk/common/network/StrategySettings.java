package com.selmetix.sdk.common.network;

public class StrategySettings {
    public int maxConcurrent;
    public int loadTimeoutSeconds;
}
