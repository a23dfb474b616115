// Stand-in for the 9sPlay (NicePlay) SDK's MyCard top-up activity: it finishes, nothing is paid.
package com.niceplay.niceplaymycard;

import android.app.Activity;
import android.os.Bundle;

public class NicePlayMyCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
