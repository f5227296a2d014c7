package com.elvatix.shougongzhezhi;

public class Constants {

    /**
     * When true, the search screen starts the CSJ ad service.
     */
    public static final boolean ENABLE_AD = true;
}
