/*
 * Resolves the launcher, then runs one step per entry of the taps property, choosing each action
 * from what the current screen holds: any ViewPager in the tree means the gallery; otherwise the
 * first AdapterView found is tapped and the activity it starts becomes the new screen. show()
 * idles the main looper, waits for visible images, prints visible texts and numbers screenshots
 * through the static shots counter, so the files follow the order of the steps.
 */
package com.example.mobility.desingcollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): runs the app under Robolectric, its host here. It launches the
 * manifest's launcher activity as Android would, prints what each screen shows and writes its
 * screenshot under target/. -Dtaps=1,0,1 taps row or cell 1, then 0, then 1 on the screens that
 * follow; on the gallery a number swipes to that page and "save" presses Save. Its name keeps it
 * out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Resolution goes through the package manager, so the first screen is whichever activity
        // the manifest marks as launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // resolveActivity returns info, not a component; setting the class name makes the intent
        // explicit so open() can load the class.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = open(intent);
        show(screen, "start");
        // Without the property, the empty default splits into one empty entry, which the check
        // below skips, so only the start screen is shown.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty())
                continue;
            ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
            // On a gallery any tap other than "save" must be a page number; on other screens any
            // tap goes to parseInt, so "save" there throws NumberFormatException.
            if (pager != null && tap.equals("save")) {
                ((PhotoFragmentAdaptor) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                        .findViewById(R.id.saveBtn).performClick();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                // Every file in external storage is copied into target/, so files from earlier
                // save steps are copied again and overwritten.
                for (File file : Environment.getExternalStorageDirectory().listFiles()) {
                    File copy = new File("target", file.getName());
                    Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    System.out.println("saved " + file.getName() + ", copied to " + copy.getAbsolutePath());
                }
            } else if (pager != null) {
                // Passing false skips the scroll animation, so the new page is current before
                // show() draws it.
                pager.setCurrentItem(Integer.parseInt(tap), false);
                show(screen, "swipe " + tap);
            } else {
                AdapterView<?> list = find(screen.getWindow().getDecorView(), AdapterView.class);
                int position = Integer.parseInt(tap);
                // The child index is counted from the first visible position; for a row off screen
                // getChildAt gives null, and the item listener still runs.
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
                // Robolectric only records the started intent, so the next screen is built here
                // from it; the old screen is no longer used.
                screen = open(shadowOf(screen).getNextStartedActivity());
                show(screen, "tap " + tap);
            }
        }
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so the intent must be explicit;
        // asSubclass throws if the name is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Static, so numbering runs on across every show() call of the run.
     */
    static int shots;

    /** Waits for the screen's images, prints the texts on screen and writes a screenshot. */
    static void show(Activity screen, String step) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Idling first runs posted layout and adapter work, so the tree is complete before images
        // are awaited.
        shadowOf(Looper.getMainLooper()).idle();
        awaitImages(root);
        System.out.println("== " + step + ": " + screen.getClass().getSimpleName() + " ==");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + (shots++) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static void awaitImages(View view) {
        // Only ImageViews with a visible area are waited on; an off-screen one might never load,
        // and awaitImage would then fail after its timeout.
        if (view instanceof ImageView && view.getGlobalVisibleRect(new Rect()))
            PhotoGallerTest.awaitImage((ImageView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            awaitImages(((ViewGroup) view).getChildAt(i));
    }

    static void printTexts(View view) {
        // Empty and off-screen texts are skipped, so the printout lists only what is visible.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            printTexts(((ViewGroup) view).getChildAt(i));
    }

    /**
     * Depth-first, parent before children, returning the first match or null when none is found,
     * which start() reads as no gallery.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }
}
