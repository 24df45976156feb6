// Stand-in for Meta Audience Network (com.facebook.ads): load settings (bid payload and listener).
package com.facebook.ads;

public class AdLoadConfig {
    final String bid;
    final AdListener listener;

    AdLoadConfig(String bid, AdListener listener) {
        this.bid = bid;
        this.listener = listener;
    }

    public static class Builder {
        private String bid;
        private AdListener listener;

        public Builder withBid(String bid) { this.bid = bid; return this; }

        public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }

        public AdLoadConfig build() { return new AdLoadConfig(bid, listener); }
    }
}
