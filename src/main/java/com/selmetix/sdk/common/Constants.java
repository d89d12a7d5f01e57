package com.selmetix.sdk.common;

/**
 * Public mutable flags; SdkEnvironment.enableTestMode sets IS_TEST.
 */
public class Constants {
    /** Test ids in place of the strategy's. */
    public static boolean IS_MOCK = false;
    /** The SDK's test mode. */
    public static boolean IS_TEST = false;
}
