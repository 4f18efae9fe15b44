/*
 * Each launcher activity of the app is found through the package manager, driven through its
 * lifecycle, and given main-looper time before it is inspected. printTexts walks its window's
 * views depth first, and so does any dialog still showing. The window is then drawn into a bitmap,
 * with the dialog centred over a dimmed layer, and written out as a PNG.
 */
package com.vivo.mobilead.vivodemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as Android does: the manifest's Application (Robolectric creates it), then each
 * LAUNCHER activity in turn. Prints what each shows and saves a screenshot under target/. Not a
 * test: run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Limiting the intent to this package keeps other apps' launchers out of the results; the
        // loop below reuses it as each launch intent, with the class set.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> activities = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        for (ResolveInfo info : activities) {
            // asSubclass throws ClassCastException if the declared class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
            // Runs callbacks posted to the main looper during setup, such as Handler.post work, so
            // the texts and the drawing show their effects.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getName());
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // The bitmap takes the decor's laid-out size; Bitmap.createBitmap throws if either
            // side is 0.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Fills with white first so that parts the window leaves transparent come out white in
            // the PNG.
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            // This is the most recently created dialog of the whole run, not only of this
            // activity; the isShowing check skips one already dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog on top:");
                View dialogView = dialog.getWindow().getDecorView();
                printTexts(dialogView);
                // ARGB black with alpha 0x99 (153 of 255) dims the activity behind the dialog.
                canvas.drawColor(0x99000000);
                canvas.save();
                // Centres the dialog: a 480-wide decor and a 320-wide dialog give x = 80; save and
                // restore keep the shift off later drawing.
                canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
            // The path is relative to the working directory, and two activities with the same
            // simple name write to the same file.
            File png = new File("target", type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    /**
     * The walk is pre-order; a view that is INVISIBLE or GONE is skipped together with its whole
     * subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; subclasses such as Button also count, and their own class name
        // is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
