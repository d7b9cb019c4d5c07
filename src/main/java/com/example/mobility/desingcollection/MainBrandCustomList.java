/*
 * Adapter that shows each MainBrand as a row with its image and brandName only; brandSubTitle and
 * fileName are not read here.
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

public class MainBrandCustomList extends ArrayAdapter<MainBrand> {
    private final Activity context;
    ArrayList<MainBrand> mainBrandlist;

    public MainBrandCustomList(Activity context, ArrayList<MainBrand> mainBrandlist) {
        // Rows come only from getView, so this layout id is not what rows display; the list given
        // here drives getCount.
        super(context, R.layout.activity_main,mainBrandlist);
        this.context = context;
        this.mainBrandlist = mainBrandlist;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on each call with no parent, so attachToRoot has no effect and the
        // returned view is the row's root.
        View rowView= inflater.inflate(R.layout.main_brand_list_item, null, true);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.MainBrandimg);
        MainBrand mainbrand = mainBrandlist.get(position);
        imageView.setImageResource(mainbrand.imageSrc);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.brandTitle);
        txtTitle.setText(mainbrand.brandName);

        return rowView;
    }
}
