/*
 * Robolectric tests for BrandListing, each opened through open() with a brand index as the
 * launcher passes it. They check the toolbar title and collection rows, the home, back and
 * navigation buttons, and, for every collection of all four brands, that a tap starts subDesign
 * with the collection's sub-title and a non-empty parsed design list.
 */
package com.example.mobility.desingcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandListingTest {

    /**
     * setup() drives the activity through create, start and resume and makes it visible, so views
     * and adapters are ready when it is returned.
     */
    static BrandListing open(int brand) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandListing.class);
        return Robolectric.buildActivity(BrandListing.class, intent.putExtra("Main_Brand_Listing", brand)).setup().get();
    }

    /**
     * Shared helper that other test classes also use; a view with this id that is not a TextView
     * throws ClassCastException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBrandsCollectionsUnderItsTitle() {
        BrandListing activity = open(3);
        // Brand index 3 must give the fourth brand's title, read from the decor view's toolbar.
        assertEquals("Sapphire Collection", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        ListView list = (ListView) activity.findViewById(R.id.brandlist);
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convert view builds the third row directly, so the check does not
        // depend on which rows the ListView has laid out.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Sapphire", text(row, R.id.brandTitle));
        assertEquals("Sapphire Read To Wear Printed", text(row, R.id.brandSubTitle));
    }

    @Test
    public void homeStartsTheLauncherWhileBackAndNavigationCloseTheScreen() {
        // Home must start MainActivity and leave this screen open; only then is back pressed,
        // which must finish it.
        BrandListing activity = open(1);
        activity.findViewById(R.id.homeBtn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing. The navigation
        // icon has no id, so every ImageButton child of the toolbar is clicked.
        activity = open(1);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.brandsublist);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingACollectionOpensItsParsedDesigns() {
        for (int brand = 0; brand < 4; brand++) {
            BrandListing activity = open(brand);
            ListView list = (ListView) activity.findViewById(R.id.brandlist);
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                // performItemClick with a null view still runs the item listener; row serves as
                // both position and id.
                list.performItemClick(null, row, row);
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(subDesign.class.getName(), next.getComponent().getClassName());
                // brandSubList is read from the activity itself, so the loop follows whatever
                // collections the activity defines rather than a fixed count.
                assertEquals(activity.brandSubList.get(row).brandSubTitle, next.getStringExtra("BRAND_SUB_TITLE"));
                ArrayList<Brand> designs = (ArrayList<Brand>) next.getSerializableExtra("FILES_TO_SEND");
                // The collection's fileName is the failure message, so a failure names which one
                // came up empty.
                assertFalse(activity.brandSubList.get(row).fileName, designs.isEmpty());
                // Only the second collection of brand index 1 is checked field by field: two
                // designs, with five values of the first compared.
                if (brand == 1 && row == 1) {
                    assertEquals(2, designs.size());
                    Brand design = designs.get(0);
                    assertEquals("Kurta 1", design.imageName);
                    assertEquals("file:///android_asset/img/11.png", design.imagePath);
                    assertEquals("Khaadi 2017", design.brandModel);
                    assertEquals("PKR 2600", design.price);
                    assertEquals("file:///android_asset/img/11L.png", design.largeImage);
                }
            }
        }
    }
}
