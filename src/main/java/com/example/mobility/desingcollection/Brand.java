/*
 * Value object for one design, with public string fields filled by the JSON parsers; it implements
 * Serializable so an ArrayList of them can be put in an Intent extra.
 */
package com.example.mobility.desingcollection;

import java.io.Serializable;

public class Brand implements Serializable{

    public String imageName;
    public String imagePath;
    public String brandName;
    public String brandModel;
    public String price;
    public String largeImage;

    /**
     * Leaves brandName, brandModel, price and largeImage null.
     */
    public Brand(String imageName, String imagePath){
        this.imageName = imageName;
        this.imagePath = imagePath;
    }

    public Brand(String imageName, String imagePath,String brandName,String brandModel,String price,String largeImage){
        this.imageName = imageName;
        this.imagePath = imagePath;
        this.brandName = brandName;
        this.brandModel = brandModel;
        this.price = price;
        this.largeImage = largeImage;
    }
}
