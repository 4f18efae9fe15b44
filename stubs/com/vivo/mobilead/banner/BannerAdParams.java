// Stand-in for the vivo ad SDK (no registry serves it): a banner request.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    final String positionId;

    private BannerAdParams(Builder builder) {
        positionId = builder.positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
