// Stand-in for the 9sPlay (NicePlay) SDK's Google billing activity: no purchase is made here.
// It always finishes unpaid, with code 0 and a message.
package com.niceplay.niceplaygb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NicePlayGBilling extends Activity {
    public static final int GBilling_REQUEST = 10001;

    public static final String base64EncodedPublicKey = "base64EncodedPublicKey";
    public static final String ItemID = "ItemID";
    public static final String User_ID_9s = "User_ID_9s";
    public static final String Country = "Country";
    public static final String code = "code";
    public static final String message = "message";
    public static final String Tradeid = "Tradeid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(code, 0);
        result.putExtra(message, "no billing here: " + getIntent().getStringExtra(ItemID) + " not purchased");
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
