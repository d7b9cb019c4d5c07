/*
 * Checks through the package manager that MainActivity is the launcher, then that its list shows
 * four named rows with a logo each, and that tapping the third row leads to a BrandListing whose
 * title names that brand.
 */
package com.example.mobility.desingcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTheFourBrandsAndOpensTheTappedOne() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is narrowed to the app's own package, so only this app's launcher entry can
        // resolve.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.mainBrandList);
        String[] names = {"Warda", "Khaadi", "Kayseria", "Sapphire"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // The adapter builds each row with a null convert view, independent of what the
            // ListView has laid out, and each logo must carry a drawable.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.brandTitle)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.MainBrandimg)).getDrawable());
        }

        // The started intent is replayed into a new BrandListing, which checks that the extra sent
        // here is the one BrandListing reads.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        BrandListing listing = Robolectric.buildActivity(BrandListing.class, next).setup().get();
        assertEquals("Kayseria Collection",
                ((TextView) listing.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
