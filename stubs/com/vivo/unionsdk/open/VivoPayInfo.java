// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): an order to pay, as the game signed it.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    private final String appId;
    private final String cpOrderNo;
    private final String extInfo;
    private final String extUid;
    private final String notifyUrl;
    private final String orderAmount;
    private final String productDesc;
    private final String productName;
    private final String vivoSignature;

    private VivoPayInfo(Builder builder) {
        appId = builder.appId;
        cpOrderNo = builder.cpOrderNo;
        extInfo = builder.extInfo;
        extUid = builder.extUid;
        notifyUrl = builder.notifyUrl;
        orderAmount = builder.orderAmount;
        productDesc = builder.productDesc;
        productName = builder.productName;
        vivoSignature = builder.vivoSignature;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    String getExtUid() {
        return extUid;
    }

    public static class Builder {
        private String appId;
        private String cpOrderNo;
        private String extInfo;
        private String extUid;
        private String notifyUrl;
        private String orderAmount;
        private String productDesc;
        private String productName;
        private String vivoSignature;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            this.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            this.extInfo = extInfo;
            return this;
        }

        public Builder setExtUid(String extUid) {
            this.extUid = extUid;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            this.productDesc = productDesc;
            return this;
        }

        public Builder setProductName(String productName) {
            this.productName = productName;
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
