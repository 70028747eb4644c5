package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's ad request: it keeps the code id and the reward; the other options
 * have no effect here.
 */
public class AdSlot {
    final String codeId;
    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder builder) {
        codeId = builder.mCodeId;
        rewardName = builder.mRewardName;
        rewardAmount = builder.mRewardAmount;
    }

    public static class Builder {
        private String mCodeId;
        private String mRewardName;
        private int mRewardAmount;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        /**
         * These setters return the builder without storing anything, whereas the TT SDK's builder
         * keeps each option on the slot it builds.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
