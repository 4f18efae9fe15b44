/*
 * Resolves views and resources by name in the context's own package, using 0, or an empty string
 * for text, for a failed lookup. Also adds small checks for emptiness, click identity and
 * substring search in arrays. DialogUtils relies on getString to fetch its dialog texts.
 */
package com.sybevex;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ViewUtils {
    public static <T> T find(Activity activity, int resID) {
        return (T) activity.findViewById(resID);
    }

    public static <T> T find(View view, int resID) {
        return (T) view.findViewById(resID);
    }

    public static <T> T find(Activity activity, String type, String name) {
        return (T) activity.findViewById(getIdByName(activity, type, name));
    }
    public static <T> T find(View view, String type, String name) {
        return (T) view.findViewById(getIdByName(view.getContext(), type, name));
    }

    /**
     * Takes type before name, then reorders them into getIdentifier's name-then-type signature.
     */
    public static int getIdByName(Context context, String type, String name) {
        return getIdentifier(context, name, type, context.getPackageName());
    }

    /**
     * Skips the query and returns 0 for a null context or a null or empty name. That is the same 0
     * Resources.getIdentifier returns for an unknown name.
     */
    public static int getIdentifier(Context context, String name, String defType, String defPackage) {
        if (context != null && name != null && name.length() != 0) {
            return context.getResources().getIdentifier(name, defType, defPackage);
        }
        return 0;
    }

    /**
     * getPackageName() is called before the null check in getIdentifier, so a null context throws
     * here.
     */
    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id", context.getPackageName());
    }


    public static String getString(Context context, String name) {
        int id = getIdentifier(context, name, "string", context.getPackageName());
        // Maps a missing resource to "" rather than calling getString with id 0.
        return id == 0 ? "" : context.getResources().getString(id);
    }


    public static int getDrawable(Context context, String name) {
        return getIdentifier(context, name, "drawable", context.getPackageName());
    }


    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout", context.getPackageName());
    }

    public static int getStyle(Context context, String name) {
        return getIdentifier(context, name, "style", context.getPackageName());
    }

    public static int getColor(Context context, String name) {
        return getIdentifier(context, name, "color", context.getPackageName());
    }

    /**
     * Treats null, "" and any object whose string form is exactly "null" as empty. For example, a
     * StringBuilder holding "null" counts as empty, while " " does not.
     */
    public static boolean isEmpty(Object obj) {
        boolean emptyflag = true;
        if (obj != null) {
            try {
                String str = String.valueOf(obj);
                if (!str.equals("null") && !str.equals("")) {
                    emptyflag = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return emptyflag;
    }

    /**
     * Compares only view IDs, so different views sharing an ID, or both lacking one (View.NO_ID),
     * count as a match. v must be non-null.
     */
    public static boolean isclicked(View v, View clickedview) {
        if (clickedview != null && v.getId() == clickedview.getId()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the first element that contains value as a substring, not an exact
     * match. For example, {"ab","cd"} with "c" gives 1, "" matches index 0 of any non-empty array,
     * and no match gives -1.
     */
    public static int printArray(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].contains(value)) {
                return i;
            }
        }
        return -1;
    }
}
