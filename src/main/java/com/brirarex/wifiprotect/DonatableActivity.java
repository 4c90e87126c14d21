package com.brirarex.wifiprotect;

import android.support.v7.app.AppCompatActivity;

/** Base screen that may ask for a donation once it has shown something worth it. */
public class DonatableActivity extends AppCompatActivity {
    /** Called at the end of onCreate. */
    protected void onPostInit() {
    }

    /** Called when the screen is ready to ask for a donation. */
    protected void onDonateStart() {
    }
}
