/*
 * Packs an order id and a transaction number into one string joined by "&", and splits such
 * strings back apart. Each getter splits on "&" and returns "" when fewer than two parts result,
 * e.g. getString("A1","T9") gives "A1&T9", so getOrderId gives "A1" and getTransNo gives "T9".
 */
package com.FenleRio;

public class StringUtils {

    public static String getString(String cpOrderId, String transNo){
        String str = "";
        str += cpOrderId;
        str += "&";
        str += transNo;
        return  str;
    }

    public static String getGoodId(String goodIdAndOrderId){
        String []getStr = goodIdAndOrderId.split("&");
        if(getStr.length > 1){
            // The good id sits after "%" in the first part, so "x%G7&T9" yields "G7", while "x&T9"
            // yields "".
            String [] goodIdList = getStr[0].split("%");
            if(goodIdList.length>1){
                return goodIdList[1];
            }else{
                return "";
            }
        }else{
            return "";
        }
    }

    public static String getOrderId(String goodIdAndOrderId){
        String []getStr = goodIdAndOrderId.split("&");
        if(getStr.length > 1){
            return getStr[0];
        }else{
            return "";
        }
    }

    public static String getTransNo(String goodIdAndOrderId){
        String [] getStr = goodIdAndOrderId.split("&");
        if(getStr.length > 1){
            return getStr[1];
        }else{
            return "";
        }
    }
}
