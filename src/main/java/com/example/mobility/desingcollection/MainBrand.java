/*
 * Describes one brand or sub-collection entry for the list adapters.
 */
package com.example.mobility.desingcollection;

public class MainBrand {
    public int imageSrc;
    public String brandName;
    public String brandSubTitle;
    public String fileName;

    /**
     * Leaves brandSubTitle and fileName null; the argument order differs from the four-argument
     * constructor.
     */
    public MainBrand(int imageSrc, String brandName){
        this.imageSrc = imageSrc;
        this.brandName = brandName;
    }

    public MainBrand(String brandName,int imageSrc, String brandSubTitle, String fileName){
        this.brandName = brandName;
        this.imageSrc = imageSrc;
        this.brandSubTitle = brandSubTitle;
        this.fileName =fileName;
    }
}
