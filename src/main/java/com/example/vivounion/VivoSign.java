/*
 * Signs one order. createPayInfo puts the app id from Constant.payInfo, the order's fields and the
 * user's openId into a TreeMap. sign joins the sorted entries as key=value pairs with '&' and
 * applies HMAC-SHA256 with the appkey. The hex result goes into the VivoPayInfo builder together
 * with the same fields. Constant.payInfo must be loaded before any call.
 */
package com.example.vivounion;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the union SDK's pay info for one order and one user, signed with the appkey.
 */
public class VivoSign {

    public static VivoPayInfo createPayInfo(String openId, OrderBean orderBean) {
        // Throws NullPointerException if Constant.payInfo has not been filled yet.
        String appId = Constant.payInfo.getAppid();
        // Sorted by name, so the same order always gives the same text to sign.
        Map<String, String> params = new TreeMap<>();
        params.put("appId", appId);
        params.put("cpOrderNumber", orderBean.getCpOrderNo());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("extUid", openId);
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("productName", orderBean.getProductName());
        return new VivoPayInfo.Builder()
                .setAppId(appId)
                .setCpOrderNo(orderBean.getCpOrderNo())
                .setExtInfo(orderBean.getExtInfo())
                .setExtUid(openId)
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setVivoSignature(sign(params, Constant.payInfo.getAppkey()))
                .build();
    }

    /**
     * HMAC-SHA256 of "name=value&name=value..." with the appkey, as lowercase hex.
     */
    private static String sign(Map<String, String> params, String appKey) {
        StringBuilder text = new StringBuilder();
        // A TreeMap iterates its keys in ascending order: appId, cpOrderNumber, extInfo, extUid,
        // notifyUrl, orderAmount, productDesc, productName.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are appended as they are, with no escaping, and a null value is appended as
            // the text "null".
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each of the 32 digest bytes gives exactly two
                // characters and the result is always 64 lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception in an unchecked one, so callers need no catch block.
            throw new IllegalStateException(e);
        }
    }
}
