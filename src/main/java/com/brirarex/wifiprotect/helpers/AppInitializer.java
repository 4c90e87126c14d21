package com.brirarex.wifiprotect.helpers;

import android.content.Context;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class AppInitializer {
    /** Sets up logging once, before the first logger is used. */
    public static void init(Context context) {
        if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            BasicConfigurator.configure();
        }
    }
}
