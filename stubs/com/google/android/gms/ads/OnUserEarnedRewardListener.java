// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad network here.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);

    final class RewardItem {

        public final String type;
        public final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }
    }
}
