package com.sellatra.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The result screen opened by showSetResult() and showDownloadResult(): shows the "showcase" text.
 */
public class creations extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getSharedPreferences("numerical", MODE_PRIVATE).getString("showcase", ""));
        setContentView(text);
    }
}
