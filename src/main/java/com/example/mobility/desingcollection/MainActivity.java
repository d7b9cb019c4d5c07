/*
 * Inflates the main layout, fills a ListView through MainBrandCustomList with four logo-and-name
 * rows, and turns a tap into an explicit intent for BrandListing that carries only the tapped
 * row's index.
 */
package com.example.mobility.desingcollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The launcher: lists the four brands. Tapping row N opens BrandListing with Main_Brand_Listing = N,
 * so the rows follow the order BrandListing reads: 0 Warda, 1 Khaadi, 2 Kayseria, 3 Sapphire.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Insertion order is the contract here: the index each row gets is the number BrandListing
        // receives, so reordering or inserting an entry changes which collection every later row
        // opens.
        ArrayList<MainBrand> brandList = new ArrayList<MainBrand>();
        brandList.add(new MainBrand(R.drawable.warda, "Warda"));
        brandList.add(new MainBrand(R.drawable.khaadi_logo, "Khaadi"));
        brandList.add(new MainBrand(R.drawable.kayseria, "Kayseria"));
        brandList.add(new MainBrand(R.drawable.sapphire, "Sapphire"));

        ListView list = (ListView) findViewById(R.id.mainBrandList);
        list.setAdapter(new MainBrandCustomList(MainActivity.this, brandList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, BrandListing.class);
                // The position, not the id, is sent; for the third row this is 2, which
                // MainActivityTest expects to open a listing titled with that row's name.
                intent.putExtra("Main_Brand_Listing", position);
                startActivity(intent);
            }
        });
    }
}
