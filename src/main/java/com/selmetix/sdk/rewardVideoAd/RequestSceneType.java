package com.selmetix.sdk.rewardVideoAd;

/** Why an ad is requested: in the ordinary course, or after a splash closed. */
public enum RequestSceneType {
    NormalRequest(0), SplashCloseRequest(1);

    private final int value;

    RequestSceneType(int value) {
        this.value = value;
    }

    /**
     * A fixed number for each scene, independent of declaration order.
     */
    public int getValue() {
        return value;
    }
}
