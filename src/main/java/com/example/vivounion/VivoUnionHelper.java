package com.example.vivounion;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;

public class VivoUnionHelper {
    /**
     * Tells the union SDK that the order with this trans number has been delivered, so it is no
     * longer returned as a missed order.
     */
    public static void reportOrderComplete(String transNo, boolean isReOrder) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), isReOrder);
    }
}
