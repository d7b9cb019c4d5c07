package com.example.mobility.desingcollection;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Full-size gallery: pages through the Brand list that subDesign sends, opening at the tapped
 * design. PhotoFragmentAdaptor calls loadAds() on page 0 and every tenth page.
 */
public class PhotoGaller extends AppCompatActivity {

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_galler);

        ArrayList<Brand> brandList = (ArrayList<Brand>) getIntent().getSerializableExtra("FILES_TO_SEND");
        ViewPager pager = (ViewPager) findViewById(R.id.photoPager);
        pager.setAdapter(new PhotoFragmentAdaptor(getSupportFragmentManager(), brandList, this));
        pager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
    }

    public void loadAds(){
        // request the interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
