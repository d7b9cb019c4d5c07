/*
 * Shows the design list received as a Serializable extra in a grid, then forwards that same list
 * and the tapped index to PhotoGaller. The toolbar is installed before setTitle, so the sub-title
 * lands on it, as SubDesignTest checks. brandList is kept in a field because the click listener
 * needs the whole list, while the adapter reads the same list.
 */
package com.example.mobility.desingcollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One collection's designs as a grid: each Brand's thumbnail and name, under the collection's
 * sub-title. Tapping a design opens PhotoGaller at it.
 */
public class subDesign extends AppCompatActivity {

    ArrayList<Brand> brandList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_design);
        setSupportActionBar((Toolbar) findViewById(R.id.designToolbar));
        setTitle(getIntent().getStringExtra("BRAND_SUB_TITLE"));

        // The cast is unchecked: the extra must hold Brand items, as the caller puts in under this
        // key.
        brandList = (ArrayList<Brand>) getIntent().getSerializableExtra("FILES_TO_SEND");
        GridView grid = (GridView) findViewById(R.id.designGrid);
        grid.setAdapter(new ArrayAdapter<Brand>(subDesign.this, R.layout.sub_design_item, brandList) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled cell is reused as given and only a null view is inflated;
                // attachToRoot is false because the GridView attaches the cell itself.
                if (view == null)
                    view = getLayoutInflater().inflate(R.layout.sub_design_item, parent, false);
                Brand brand = getItem(position);
                TextView nameTxt = (TextView) view.findViewById(R.id.designName);
                nameTxt.setText(brand.imageName);
                // Glide loads imagePath off the main thread and clears any earlier request on the
                // same ImageView, so a reused cell does not end up showing an older thumbnail.
                Glide.with(subDesign.this).load(brand.imagePath).into((ImageView) view.findViewById(R.id.designImg));
                return view;
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(subDesign.this, PhotoGaller.class);
                // The full list goes, not just the tapped design, so the gallery can page to its
                // neighbours; tapping the second cell sends POSITION 1.
                intent.putExtra("FILES_TO_SEND", brandList);
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });
    }
}
