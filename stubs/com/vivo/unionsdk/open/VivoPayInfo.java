// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): an order to pay, as the game signed it; the billing stand-in keeps only what it answers with.
package com.vivo.unionsdk.open;

/**
 * Keeps only the order number, the user id and the signature; the other setters ignore their
 * argument in this stub, unlike the vivo SDK, which carries them into the order.
 */
public class VivoPayInfo {
    private final String cpOrderNo;
    private final String extUid;
    private final String vivoSignature;

    private VivoPayInfo(Builder builder) {
        cpOrderNo = builder.cpOrderNo;
        extUid = builder.extUid;
        vivoSignature = builder.vivoSignature;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    String getExtUid() {
        return extUid;
    }

    public static class Builder {
        private String cpOrderNo;
        private String extUid;
        private String vivoSignature;

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            this.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            return this;
        }

        public Builder setExtUid(String extUid) {
            this.extUid = extUid;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            return this;
        }

        public Builder setProductName(String productName) {
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            this.vivoSignature = vivoSignature;
            return this;
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(this);
        }
    }
}
