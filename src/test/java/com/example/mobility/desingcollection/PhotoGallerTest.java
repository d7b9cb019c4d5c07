/*
 * Robolectric tests of the gallery with native graphics, so images really decode and a save writes
 * real pixels. designs() builds a two-item list whose second large image each test chooses, and
 * secondPage() opens the gallery at index 1 and returns that page's view. The tests cover the
 * page's texts and full image, rebuilding after recreate, saving the shown image as a PNG with a
 * media scan and a toast, and a save pressed before any image has loaded. awaitImage is also used
 * by Launch and SubDesignTest.
 */
package com.example.mobility.desingcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGallerTest {

    /** Two designs of the Warda Pastello asset; the second shows largeImage2. */
    static ArrayList<Brand> designs(String largeImage2) {
        // The first design's values are fixed; only the second large image varies, so a test can
        // point it at an asset that does not exist.
        ArrayList<Brand> designs = new ArrayList<Brand>();
        designs.add(new Brand("Pastello 1", "file:///android_asset/img/3.png", "Pastello 1", "Warda 2017",
                "PKR 1800", "file:///android_asset/img/3L.png"));
        designs.add(new Brand("Pastello 2", "file:///android_asset/img/4.png", "Pastello 2", "Warda 2017",
                "PKR 1900", "file:///android_asset/" + largeImage2));
        return designs;
    }

    /** Lets Glide's threads finish until the view shows an image. */
    static void awaitImage(ImageView view) {
        // Ten-second ceiling: each pass idles the main looper so results that Glide posts from its
        // threads are delivered, then sleeps 10 ms to let those threads run.
        long deadline = System.currentTimeMillis() + 10000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached once a drawable appears or the deadline passes; a timeout fails the test instead
        // of returning silently.
        assertNotNull("no image loaded", view.getDrawable());
    }

    /** Opens the gallery at the second design and returns its page. */
    static View secondPage(String largeImage2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoGaller.class)
                .putExtra("FILES_TO_SEND", designs(largeImage2)).putExtra("POSITION", 1);
        PhotoGaller activity = Robolectric.buildActivity(PhotoGaller.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.photoPager);
        // POSITION 1 must be applied by setCurrentItem in onCreate.
        assertEquals(1, pager.getCurrentItem());
        return ((PhotoFragmentAdaptor) pager.getAdapter()).getItem(1).getView();
    }

    @Test
    public void opensAtTheTappedDesignAndShowsItFullSize() {
        View page = secondPage("img/4L.png");
        assertEquals("Pastello 2", BrandListingTest.text(page, R.id.brandTitle));
        assertEquals("Warda 2017", BrandListingTest.text(page, R.id.brandYear));
        assertEquals("PKR 1900", BrandListingTest.text(page, R.id.price));
        ImageView image = (ImageView) page.findViewById(R.id.fullImag);
        // The drawable exists only after the load, so it is awaited before its size is read.
        awaitImage(image);
        // the large picture is portrait, the thumbnail square
        assertTrue(image.getDrawable().getIntrinsicHeight() > image.getDrawable().getIntrinsicWidth());
        // The loading indicator must be gone once the image has shown.
        assertEquals(View.GONE, page.findViewById(R.id.aviloading).getVisibility());
    }

    @Test
    public void rotatingTheGalleryRebuildsItsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoGaller.class)
                .putExtra("FILES_TO_SEND", designs("img/4L.png")).putExtra("POSITION", 1);
        // recreate() destroys and rebuilds the activity, as a rotation does, so onCreate sets the
        // adapter and current item again.
        PhotoGaller activity = Robolectric.buildActivity(PhotoGaller.class, intent).setup().recreate().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.photoPager)).getCurrentItem());
        // FragmentPagerAdapter's tag for page 1, restored by the framework
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.photoPager + ":1");
        // The restored fragment must have a view, meaning the page was rebuilt and not only its
        // state restored.
        assertNotNull(page.getView());
    }

    @Test
    public void saveWritesTheShownImageAsPng() throws Exception {
        View page = secondPage("img/4L.png");
        // Save is pressed only after the image has shown; the last test covers pressing it
        // earlier.
        awaitImage((ImageView) page.findViewById(R.id.fullImag));
        page.findViewById(R.id.saveBtn).performClick();

        File[] saved = Environment.getExternalStorageDirectory().listFiles();
        assertEquals(1, saved.length);
        // The name must be brandnow, then digits, then .png; the actual name is the failure
        // message.
        assertTrue(saved[0].getName(), saved[0].getName().matches("brandnow\\d+\\.png"));
        // The saved path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        Bitmap picture = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("img/4L.png"));
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // The asset's corner pixel is compared with the saved file's centre pixel, so the test
        // relies on the picture having the same colour at both points.
        int expected = picture.getPixel(0, 0), actual = file.getPixel(file.getWidth() / 2, file.getHeight() / 2);
        // Glide decodes to RGB 565, so each channel may be off by its rounding
        assertEquals(Color.red(expected), Color.red(actual), 8);
        // Green keeps six bits in RGB 565 against five for red and blue, so its rounding step is
        // 256/64 = 4 instead of 256/32 = 8.
        assertEquals(Color.green(expected), Color.green(actual), 4);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
        assertEquals("Image Saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveBeforeAnImageShowsDoesNothing() {
        // img/none.png names no asset, so the image never loads and save must find nothing to
        // write.
        View page = secondPage("img/none.png");
        page.findViewById(R.id.saveBtn).performClick();
        File[] saved = Environment.getExternalStorageDirectory().listFiles();
        // listFiles gives null when the directory does not exist, so both null and empty count as
        // nothing saved.
        assertTrue(saved == null || saved.length == 0);
        // No toast of any kind may appear, not even an error one.
        assertNull(ShadowToast.getLatestToast());
    }
}
