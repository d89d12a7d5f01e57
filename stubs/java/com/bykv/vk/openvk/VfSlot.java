/*
 * Stand-in for an outside ad network's SDK: the slot an ad is asked for.
 */
package com.bykv.vk.openvk;

public class VfSlot {
    final String codeId;

    private VfSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public VfSlot build() {
            return new VfSlot(codeId);
        }
    }
}
