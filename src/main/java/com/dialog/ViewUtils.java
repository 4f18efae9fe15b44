package com.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Resolves resources by name in the context's own package at runtime, so callers need no generated
 * R class; a name that is not found gives id 0.
 */
public class ViewUtils {
    /**
     * 查找View
     *
     * @param activity 上下文
     * @param id          需要查找的控件ID
     * @param <T>         加的类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(Activity activity, int id) {
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // assigns the result.
        return (T) activity.findViewById(id);
    }

    /**
     * 从自定义view中查找子view
     * @param layout     子view
     * @param id         需要查找的控件ID
     * @param <T>        加的类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(View layout, int id) {
        return (T) layout.findViewById(id);
    }

    /**
     * 查找控件
     *
     * @param activity   上下文
     * @param type         资源类型
     * @param strname    控件名称
     * @param <T>          加的类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(Activity activity, String type, String strname) {
        int id = getIdByName(activity, type, strname);
        return (T) activity.findViewById(id);
    }

    /**
     * 查找控件
     *
     * @param layout  子view
     * @param type     资源类型
     * @param strname 控件名称
     * @param <T>       加的类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(View layout, String type, String strname) {
        // The package name comes from the layout's own context.
        int id = getIdByName(layout.getContext(), type, strname);
        return (T) layout.findViewById(id);
    }

    /**
     * 通过控件名称查找控件ID
     *
     * @param context    上下文
     * @param type        资源类型
     * @param strname   控件名称
     * @return
     */
    public static int getIdByName(Context context, String type, String strname) {
        String pkgName = context.getPackageName();
        int id = getIdentifier(context, strname, type, pkgName);
        return id;
    }

    /**
     * 通过资源类型获取资源ID
     *
     * @param context    上下文
     * @param name        资源名称
     * @param defType     资源类型
     * @param defPackage 包名
     * @return
     */
    public static int getIdentifier(Context context, String name, String defType, String defPackage) {
        // A null context or a null or empty name returns 0 without a lookup, the same value as
        // "not found".
        if (context == null || name == null || name.length() == 0) {
            return 0;
        }
        return context.getResources().getIdentifier(name, defType, defPackage);
    }

    /**
     * 根据控件名查找控件ID
     *
     * @param context 上下文
     * @param name    控件名
     * @return
     */
    public static int getId(Context context, String name) {
        String pkgName = context.getPackageName();
        int id = getIdentifier(context, name, "id", pkgName);
        return id;
    }

    /**
     * 根据String类型名字获取String
     *
     * @param context 上下文
     * @param name    String类型名字
     * @return
     */
    public static String getString(Context context, String name) {
        String pkgName = context.getPackageName();
        int id = getIdentifier(context, name, "string", pkgName);
        // Id 0 maps to "" so a missing string never throws here.
        return id == 0 ? "" : context.getResources().getString(id);
    }

    /**
     * 获取Drawable资源ID
     *
     * @param context     上下文
     * @param digName 图片名，不带后缀
     * @return Drawable资源ID，未找到返回0
     */
    public static int getDrawable(Context context, String digName) {
        String pkgName = context.getPackageName();

        int id = getIdentifier(context, digName, "drawable", pkgName);
        return id;
    }

    /**
     * 根据 layout类型 和 layout文件名 获取 layout文件的ID
     *
     * @param context    上下文
     * @param layoutName layout夹下的xml文件名
     * @return 0-未找到对应layout
     */
    public static int getLayout(Context context, String layoutName) {
        String pkgName = context.getPackageName();
        int id = getIdentifier(context, layoutName, "layout", pkgName);
        return id;
    }

    /**
     * 根据 style名 获取 style的ID
     *
     * @param context 上下文
     * @param style   style名
     * @return 0-未找到对应style
     */
    public static int getStyle(Context context, String style) {
        String pkgName = context.getPackageName();
        int id = getIdentifier(context, style, "style", pkgName);
        return id;
    }

    /**
     * 根据颜色名称获取对应颜色资源ID
     *
     * @param context
     * @param colorName
     * @return
     */
    public static int getColor(Context context, String colorName) {
        String pkgName = context.getPackageName();
        int id = getIdentifier(context, colorName, "color", pkgName);
        return id;
    }

    /**
     * Counts null, "" and any object whose String.valueOf is "null" as empty, so the literal
     * string "null" is empty too; " " is not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        try {
            String value = String.valueOf(obj);
            if (value.equals("null")) {
                return true;
            } else if (value.equals("")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Only ids are compared, so two different views that share an id count as a match.
     */
    public static boolean isclicked(View view, View botton) {
        if (null == botton) {
            return false;
        }
        if (view.getId() == botton.getId()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the first element that contains value as a substring, e.g. {"ab","bc"}
     * with "c" gives 1, or -1 when none does; an empty value matches index 0.
     */
    public static int printArray(String[] array, String value){
        for(int i = 0; i < array.length;i++){
            if(array[i].contains(value)){
                return i;
            }
        }
        return -1;
    }

}
