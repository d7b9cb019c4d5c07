/*
 * Opens subDesign with the two designs from PhotoGallerTest and a sub-title, then checks the
 * toolbar title, the grid's cells and a loaded thumbnail, and that tapping the second cell starts
 * PhotoGaller with POSITION 1 and the same list.
 */
package com.example.mobility.desingcollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubDesignTest {

    @Test
    public void showsTheDesignsAndOpensTheTappedOneInTheGallery() {
        ArrayList<Brand> designs = PhotoGallerTest.designs("img/3L.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), subDesign.class)
                .putExtra("FILES_TO_SEND", designs).putExtra("BRAND_SUB_TITLE", "Warda Pastello");
        subDesign activity = Robolectric.buildActivity(subDesign.class, intent).setup().get();

        assertEquals("Warda Pastello", ((Toolbar) activity.findViewById(R.id.designToolbar)).getTitle());
        GridView grid = (GridView) activity.findViewById(R.id.designGrid);
        // The child count equals the item count here because both cells are laid out after setup.
        assertEquals(2, grid.getChildCount());
        assertEquals("Pastello 2", BrandListingTest.text(grid.getChildAt(1), R.id.designName));
        PhotoGallerTest.awaitImage((ImageView) grid.getChildAt(1).findViewById(R.id.designImg));

        // The tapped cell's view, position and id are all passed, as a real tap would pass them.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoGaller.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        // The list arrives through the intent as a serialized copy, so items are compared by
        // imageName rather than by identity.
        assertEquals(designs.get(1).imageName,
                ((ArrayList<Brand>) next.getSerializableExtra("FILES_TO_SEND")).get(1).imageName);
    }
}
