/*
 * Shows one pager page with a design's large image, its name, year text and price, plus a button
 * that saves the shown image as a PNG. The constructor fills the display fields before the view
 * exists; onCreateView then binds the texts, starts Glide loading imagePath into a zoomable
 * PhotoView and hides the loading indicator once the image arrives. The save handler reads the
 * bitmap back from the drawable Glide set, so saving works only after loading has finished.
 */
package com.example.mobility.desingcollection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoGalleryFragment extends Fragment {

    View rootView;
    PhotoView myImageView;
    /**
     * Display fields default to empty text, which a page shows when built through the no-argument
     * constructor.
     */
    String imageName = "";
    String imagePath = "";
    String brandYear = "";
    String price="";
    /**
     * Used only for the toast shown when the drawable has no bitmap.
     */
    Context mContext = null;
    InterstitialAd mInterstitialAd;
    private ShareActionProvider miShareAction;
    private Intent shareIntent;
    Bitmap bitmap;

    /**
     * Used by the framework when it recreates the fragment; all display fields then keep their
     * defaults.
     */
    public PhotoGalleryFragment(){
    }
    public PhotoGalleryFragment(String imageName, String imagePath,String brandYear,String price, Context mContext){
        this.imageName = imageName;
        this.imagePath = imagePath;
        this.brandYear = brandYear;
        this.price = price;
        this.mContext = mContext;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_photo_gallery, container, false);
        myImageView= (PhotoView)rootView.findViewById(R.id.fullImag);
        TextView nameTxt = (TextView)rootView.findViewById(R.id.brandTitle);
        TextView priceTxt = (TextView)rootView.findViewById(R.id.price);
        TextView brandYearTxt = (TextView)rootView.findViewById(R.id.brandYear);

        // Final so the Glide listener below can hide it.
        final AVLoadingIndicatorView avi = (AVLoadingIndicatorView)rootView.findViewById(R.id.aviloading);

        avi.show();
        Button button = (Button)rootView.findViewById(R.id.saveBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide shows a GlideBitmapDrawable. Returns without any toast while no image is
                // shown yet.
                GlideBitmapDrawable drawable = (GlideBitmapDrawable) myImageView.getDrawable();

                if(drawable==null)
                    return;

                // The saved image is this decoded bitmap, at the size Glide decoded it to, not the
                // source file.
                Bitmap bitmap = drawable.getBitmap();
                boolean flag = false;
                if (bitmap != null) {
                    try
                    {
                        File sdCardDirectory = Environment.getExternalStorageDirectory();
                        // Written to the root of external storage as brandnow plus the current
                        // time in milliseconds plus .png, so saves at least a millisecond apart
                        // get distinct names.
                        File image = new File(sdCardDirectory, "brandnow"+System.currentTimeMillis()+".png");
                        // Encode the file as a PNG image.
                        FileOutputStream outStream;

                        outStream = new FileOutputStream(image);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

                            /* 100 to keep full quality of the image */

                            outStream.flush();
                        } finally {
                            // Closed in finally so the stream is released even when compress or
                            // flush throws.
                            outStream.close();
                        }
                        // Set only after the file is written and closed; an IOException above
                        // skips it and leads to the error toast.
                        flag = true;
                        // Asks the media scanner to index the new file as image/png so gallery
                        // apps can list it; the null callback means no completion is awaited.
                        MediaScannerConnection.scanFile(getContext(),
                                new String[] { image.getPath() },
                                new String[] { "image/png" }, null);

                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                }else{
                    // With no bitmap this toast shows, and then, since flag stays false, the error
                    // toast as well.
                    Toast.makeText(mContext, "Image can not save.", Toast.LENGTH_LONG).show();
                }

                if(flag)
                    Toast.makeText(getContext(), "Image Saved.", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getContext(), "Error during image saving", Toast.LENGTH_LONG).show();
            }
        });
        nameTxt.setText(imageName);
        brandYearTxt.setText(brandYear);
        priceTxt.setText(price);

        // Load the image into the photo view. getContext() is set also when the framework
        // recreates the page, while mContext then stays null.
        Glide.with(getContext())
                .load(imagePath)
                .override(1080,600)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false lets Glide handle the failure itself; the loading indicator
                    // stays visible, since only onResourceReady hides it.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    // Returning false lets Glide still put the image into myImageView after the
                    // indicator is hidden.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        avi.hide();
                        return false;
                    }
                })
                .into(myImageView);

        return rootView;

    }

    public Bitmap getBitmap(){
        return this.bitmap;
    }


}
