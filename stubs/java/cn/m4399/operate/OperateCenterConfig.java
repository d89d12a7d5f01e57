/*
 * Stand-in for the channel store SDK's configuration: it keeps what the adapter sets.
 */
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {
    final String gameKey;
    final int orientation;

    private OperateCenterConfig(Builder builder) {
        this.gameKey = builder.gameKey;
        this.orientation = builder.orientation;
    }

    public enum PopLogoStyle {
        POPLOGOSTYLE_ONE
    }

    public enum PopWinPosition {
        POS_LEFT
    }

    public static class Builder {
        private String gameKey;
        private int orientation;

        public Builder(Context context) {
        }

        public Builder setGameKey(String gameKey) {
            this.gameKey = gameKey;
            return this;
        }

        /**
         * This setter ignores its argument, as do the support-excess, logo-style and
         * window-position setters; build keeps only the game key and orientation.
         */
        public Builder setDebugEnabled(boolean debug) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            return this;
        }

        public Builder setPopLogoStyle(PopLogoStyle style) {
            return this;
        }

        public Builder setPopWinPosition(PopWinPosition position) {
            return this;
        }

        public OperateCenterConfig build() {
            return new OperateCenterConfig(this);
        }
    }
}
