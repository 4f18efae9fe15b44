package com.lin.sdk.ad.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ViewUtils {
    public static <T> T find(Activity activity, int resID) {
        return (T) activity.findViewById(resID);
    }

    public static <T> T find(View activity, int resID) {
        return (T) activity.findViewById(resID);
    }

    public static <T> T find(Activity activity, String name, String idname) {
        return (T) activity.findViewById(getIdByName(activity, name, idname));
    }
    public static <T> T find(View activity, String name, String idname) {
        return (T) activity.findViewById(getIdByName(activity.getContext(), name, idname));
    }

    public static int getIdByName(Context context, String resId, String name) {
        String packageName = context.getPackageName();
        return getIdentifier(context, name, resId, packageName);
    }

    public static int getIdentifier(Context context, String name, String defType, String defPackage) {
        if (context != null && name != null && name.length() != 0) {
            return context.getResources().getIdentifier(name, defType, defPackage);
        }
        return 0;
    }

    public static int getId(Context mContext, String id_name) {
        Context context = mContext;
        String resId = "id";
        String name = id_name;
        return getIdentifier(context, name, resId, context.getPackageName());
    }


    public static String getString(Context mContext, String str_name) {
        Context context = mContext;
        String resId = "string";
        String name = str_name;
        String defPackage = context.getPackageName();
        int id = getIdentifier(context, name, resId, defPackage);
        return id == 0 ? "" : mContext.getResources().getString(id);
    }


    public static int getDrawable(Context mContext, String name) {
        Context context = mContext;
        String resId = "drawable";
        String defPackage = context.getPackageName();
        return getIdentifier(context, name, resId, defPackage);
    }


    public static int getLayout(Context mContext, String name) {
        Context context = mContext;
        String resId = "layout";
        String defPackage = context.getPackageName();
        return getIdentifier(context, name, resId, defPackage);
    }

    public static int getStyle(Context mContext, String name) {
        Context context = mContext;
        String resId = "style";
        String defPackage = context.getPackageName();

        return getIdentifier(context, name, resId, defPackage);
    }

    public static int getColor(Context context, String name) {
        String resId = "color";
        String defPackage = context.getPackageName();
        return getIdentifier(context, name, resId, defPackage);
    }

}
