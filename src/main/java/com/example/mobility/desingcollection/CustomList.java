/*
 * Adapter that turns each MainBrand of a sub-list into a row showing its logo, brandName and
 * brandSubTitle.
 */
package com.example.mobility.desingcollection;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<MainBrand> {
    private final Activity context;
    ArrayList<MainBrand> mainBrandlist;

    public CustomList(Activity context, ArrayList<MainBrand> mainBrandlist) {
        // Rows are built only in getView below, so the layout given to the superclass here is not
        // what rows display; the list passed here also backs getCount.
        super(context, R.layout.activity_brand_listing,mainBrandlist);
        this.context = context;
        this.mainBrandlist = mainBrandlist;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflates a fresh row on each call with no parent, so attachToRoot has no effect and the
        // returned view is the row's root.
        View rowView= inflater.inflate(R.layout.brandlisting_item, null, true);

        // position comes from the ListView and stays below getCount, the size of this list.
        MainBrand mainBrand = mainBrandlist.get(position);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.brandTitle);
        txtTitle.setText(mainBrand.brandName);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.Brandimg);
        imageView.setImageResource(mainBrand.imageSrc);

        TextView txtsubTitle = (TextView) rowView.findViewById(R.id.brandSubTitle);
        txtsubTitle.setText(mainBrand.brandSubTitle);

        return rowView;
    }
}
