package com.sun.image.codec.jpeg;

/**
 * Stand-in for the JDK's former com.sun.image.codec.jpeg.JPEGEncodeParam: the density that a JPEG
 * file's JFIF header records.
 */
public class JPEGEncodeParam {
    public static final int DENSITY_UNIT_DOTS_INCH = 1;

    private int densityUnit;

    private int xDensity = 1;

    private int yDensity = 1;

    public void setDensityUnit(int unit) {
        densityUnit = unit;
    }

    public void setXDensity(int density) {
        xDensity = density;
    }

    public void setYDensity(int density) {
        yDensity = density;
    }

    int getDensityUnit() {
        return densityUnit;
    }

    int getXDensity() {
        return xDensity;
    }

    int getYDensity() {
        return yDensity;
    }
}
