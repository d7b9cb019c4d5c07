/*
 * Shows the sub-collections of one brand and opens the one the user taps. onCreate reads an int
 * extra to pick one of four hard-coded MainBrand lists, titles the toolbar from its first entry,
 * and binds the list to a CustomList adapter. A tapped row's fileName is read from the app assets,
 * parsed into Brand objects by KhaadiBrand, and sent with the row's subtitle to subDesign.
 * brandSubList is shared between onCreate and the click listener, so positions in the view map
 * straight to its indexes.
 */
package com.example.mobility.desingcollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.simple.parser.ParseException;

public class BrandListing extends AppCompatActivity {

    ListView list;
    /**
     * The chosen sub-collection list; the adapter and the click listener both use this same
     * instance, so a row position is also its index here.
     */
    ArrayList<MainBrand> brandSubList = null;
    /**
     * Created and loaded by loadAds.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Builds a new list on each call; each entry pairs the same brandName and logo drawable with a
     * subtitle and an asset file name. List order is display order, and fileName must match an
     * asset name exactly, case included, since loadJSONFromAsset opens it as given.
     */
    public ArrayList<MainBrand> getWardaSubList(){
        ArrayList<MainBrand> list = new ArrayList<MainBrand>();
        list.add(new MainBrand(
                "Warda",
                R.drawable.warda,
                "Warda Melange",
                "Warda-melange.json"
        ));

        list.add(new MainBrand(
                "Warda",
                R.drawable.warda,
                "Warda Pastello",
                "Warda-pastello.json"
        ));

        list.add(new MainBrand(
                "Warda",
                R.drawable.warda,
                "Warda Pret",
                "Warda-pret.json"
        ));

        list.add(new MainBrand(
                "Warda",
                R.drawable.warda,
                "Warda Summer 2017",
                "Warda-summer-17.json"
        ));

        return list;
    }

    /**
     * Same shape as getWardaSubList; the asset names here mix cases, so each must stay exactly as
     * its asset file is named.
     */
    public ArrayList<MainBrand> getKhaadiSubList(){
        ArrayList<MainBrand> list = new ArrayList<MainBrand>();
        list.add(new MainBrand(
                "Khaadi",
                R.drawable.khaadi_logo,
                "Khaadi Khaas",
                "Khaadi-khaas.json"
        ));

        list.add(new MainBrand(
                "Khaadi",
                R.drawable.khaadi_logo,
                "Khaadi Kurta",
                "Khaadi-kuta.json"
        ));

        list.add(new MainBrand(
                "Khaadi",
                R.drawable.khaadi_logo,
                "Khaadi Unstitched",
                "Khaadi-Unstitched.json"
        ));

        list.add(new MainBrand(
                "Khaadi",
                R.drawable.khaadi_logo,
                "Khaadi Unstitched Lawn 2017",
                "Khaadi-Unstitched-lawn-2017-vol-1.json"
        ));

        return list;
    }

    /**
     * Three entries, in the same form; the first one's brandName titles the toolbar when this list
     * is chosen.
     */
    public ArrayList<MainBrand> getSapphireSubList(){
        ArrayList<MainBrand> list = new ArrayList<MainBrand>();
        list.add(new MainBrand(
                "Sapphire",
                R.drawable.sapphire,
                "Sapphire Lawn",
                "sapphire-lawn-vol_02-2017.json"
        ));

        list.add(new MainBrand(
                "Sapphire",
                R.drawable.sapphire,
                "Sapphire Ready Stitched Lawn 2017",
                "sapphire-Ready-stitched-lawn-2017.json"
        ));

        list.add(new MainBrand(
                "Sapphire",
                R.drawable.sapphire,
                "Sapphire Read To Wear Printed",
                "sapphire-Ready-To-Wear-Printed.json"
        ));

        return list;
    }

    public ArrayList<MainBrand> getKayseriaSubList(){
        ArrayList<MainBrand> list = new ArrayList<MainBrand>();
        list.add(new MainBrand(
                "Kayseria",
                R.drawable.kayseria,
                "Kayseria Summer 2017",
                "Kayseria-Kayseria-summer-2017.json"
        ));

        list.add(new MainBrand(
                "Kayseria",
                R.drawable.kayseria,
                "Kayseria New Arrivals 2017",
                "Kayseria-new-arrivals-2017.json"
        ));

        list.add(new MainBrand(
                "Kayseria",
                R.drawable.kayseria,
                "Kayseria Pret",
                "Kayseria-Pret.json"
        ));

        list.add(new MainBrand(
                "Kayseria",
                R.drawable.kayseria,
                "Kayseria Ladli",
                "Kayseria-Ladli.json"
        ));

        return list;
    }

    /**
     * Opens the named asset, sizes a buffer by available(), fills it with a single read and
     * decodes the bytes as UTF-8. On IOException it logs the trace and returns null, which the
     * click listener then hands to the parser.
     */
    public String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Must run after setContentView, since it looks up adsView in the inflated layout. One
     * AdRequest serves both the banner and the interstitial; the interstitial's listener has an
     * empty onAdClosed, so closing it does nothing further.
     */
    private void loadAds(){
        // initialize the Interstitial ads.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
            }
        });

        // initialize the top banner ads
        AdView mAdView = (AdView) findViewById(R.id.adsView);
        // create the ads request
        AdRequest adRequest = new AdRequest.Builder().build();
        // load the top banner ads
        mAdView.loadAd(adRequest);
        // load the interstitial ads
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra picks the brand: 0 Warda, 1 Khaadi, 2 Kayseria, 3 Sapphire. This order differs
        // from the order the methods are declared in. A missing extra means 0. Any other value
        // leaves brandSubList null, and brandSubList.get(0) below then throws.
        int brandIndex = getIntent().getIntExtra("Main_Brand_Listing",0);
        switch (brandIndex){
            case 0:
                brandSubList = getWardaSubList();
                break;
            case 1:
                brandSubList = getKhaadiSubList();
                break;
            case 2:
                brandSubList = getKayseriaSubList();
                break;
            case 3:
                brandSubList = getSapphireSubList();
                break;
        }

        // The layout is set only after brandSubList is chosen; the toolbar, buttons, ad view and
        // list below are all looked up in it, so they must follow this call.
        setContentView(R.layout.activity_brand_listing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.brandsublist);
        setSupportActionBar(toolbar);

        // The title uses the first entry, so every entry of a sub-list should share its brandName;
        // for example an entry with brandName B gives the title "B Collection".
        MainBrand mainBrand = brandSubList.get(0);

        TextView titleTxt = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleTxt.setText(mainBrand.brandName+" Collection");
        // Hides the action bar's own title so only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon acts like the system back button.
                onBackPressed();
            }
        });

        Button homebtn = (Button)findViewById(R.id.homeBtn);
        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with no intent flags set here, leaving this screen in the
                // back stack.
                startActivity(new Intent(BrandListing.this,MainActivity.class));
            }
        });

        Button backbtn = (Button)findViewById(R.id.backBtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever started it.
                finish();
            }
        });

        loadAds();
        list=(ListView)findViewById(R.id.brandlist);
        CustomList adapter = new CustomList(BrandListing.this, brandSubList);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the same list the adapter shows, so position indexes the tapped entry
                // directly.
                MainBrand mainBrand = brandSubList.get(position);

                ArrayList<Brand> brandlist = null;

                // Every sub-collection, whatever its brand, is parsed with KhaadiBrand. It is the
                // only parser here that fills brandModel, price and largeImage, which
                // PhotoFragmentAdaptor reads.
                KhaadiBrand khaadiBrand = new KhaadiBrand();
                try {
                    // A missing asset gives null here rather than an exception.
                    String jsondata = loadJSONFromAsset(mainBrand.fileName);
                    // A malformed file yields an empty list, since getKhaadiList catches
                    // ParseException itself and returns what it has built.
                    brandlist = khaadiBrand.getKhaadiList(jsondata);
                } catch ( IOException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(BrandListing.this, subDesign.class);
                // Sent as a Serializable ArrayList; brandlist stays null when an exception skips
                // the assignment above.
                intent.putExtra("FILES_TO_SEND", brandlist);
                intent.putExtra("BRAND_SUB_TITLE", mainBrand.brandSubTitle);
                startActivity(intent);

            }
        });



    }
}
