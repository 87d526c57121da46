/*
 * Holds one template image as an int that the template adapter hands to Glide as a resource id.
 */
package com.obrizo.model;

public class TampImageModel {
    private   int tImage;



    public TampImageModel(int tImage) {
        this.tImage =tImage;
    }


    public int gettImage() {
        return tImage;
    }

    public void settImage(int tImage) {
        this.tImage = tImage;
    }
}
