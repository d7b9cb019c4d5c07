/*
 * Plain JUnit tests, without Robolectric, of the four JSON parsers fed one shared record. One
 * parser must map every key, while the other three map only Name and src. All four must return an
 * empty list, rather than throw, when the JSON is cut short.
 */
package com.example.mobility.desingcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ParsersTest {

    /**
     * One object with all five keys; the first parser is expected to copy Name into both imageName
     * and brandName.
     */
    static final String JSON = "[{\"Name\":\"Lawn 1\",\"src\":\"s.png\",\"Brand\":\"Sapphire 2017\","
            + "\"Price\":\"PKR 900\",\"srcImageLarge\":\"l.png\"}]";

    @Test
    public void khaadiParserFillsEveryField() throws Exception {
        ArrayList<Brand> list = new KhaadiBrand().getKhaadiList(JSON);
        assertEquals(1, list.size());
        Brand brand = list.get(0);
        assertEquals("Lawn 1", brand.imageName);
        assertEquals("s.png", brand.imagePath);
        assertEquals("Lawn 1", brand.brandName);
        assertEquals("Sapphire 2017", brand.brandModel);
        assertEquals("PKR 900", brand.price);
        assertEquals("l.png", brand.largeImage);
        // The input stops after a key, so parsing fails; the result must be an empty list, not
        // null or a partial entry.
        assertTrue(new KhaadiBrand().getKhaadiList("[{\"Name\":").isEmpty());
    }

    @Test
    public void otherParsersFillNameAndThumbnailOnlyAndMalformedJsonGivesNoEntry() throws Exception {
        List<ArrayList<Brand>> lists = new ArrayList<ArrayList<Brand>>();
        lists.add(new WardaBrand().getWardaList(JSON));
        lists.add(new Sapphire().getSapphireList(JSON));
        lists.add(new KayseriaBrand().getKayseriaList(JSON));
        for (ArrayList<Brand> list : lists) {
            assertEquals(1, list.size());
            Brand brand = list.get(0);
            assertEquals("Lawn 1", brand.imageName);
            assertEquals("s.png", brand.imagePath);
            // These parsers leave the other four fields unset, so each must still be null.
            assertNull(brand.brandName);
            assertNull(brand.brandModel);
            assertNull(brand.price);
            assertNull(brand.largeImage);
        }
        assertTrue(new WardaBrand().getWardaList("[{\"Name\":").isEmpty());
        assertTrue(new Sapphire().getSapphireList("[{\"Name\":").isEmpty());
        assertTrue(new KayseriaBrand().getKayseriaList("[{\"Name\":").isEmpty());
    }
}
