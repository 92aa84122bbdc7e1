/*
 * Shows two channel logos, each downloaded by Picasso into its ImageView, and offers two handlers
 * that each start another activity: MainActivity or pakka_local.
 */
package com.ellenex.ellenex_banai_ghar_bethe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class choose_channel extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_channel);
        final ImageView myLogo = findViewById(R.id.mylogo);
        final ImageView loLogo = findViewById(R.id.lologo);
        String loLogoUrl = "https://yt3.ggpht.com/ytc/AAUvwnigrhwrZbqb410a7vq3GH5B3pond6PxszGBHWjX=s176-c-k-c0x00ffffff-no-rj";
        String myLogoUrl = "https://yt3.ggpht.com/ytc/AAUvwnjOPv9E99cegBEbXNseSWoIWOIl_KaABN9HLQ=s176-c-k-c0x00ffffff-no-rj";
        // Picasso loads off the main thread, so onCreate returns before either image appears, and
        // each ImageView stays empty until its own download completes.
        Picasso.get().load(loLogoUrl).into(loLogo);
        Picasso.get().load(myLogoUrl).into(myLogo);
    }
    /**
     * The View argument is unused; this signature is the one a layout's android:onClick attribute
     * requires, and loopen below follows it too.
     */
    public void myopen(View view){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
    }

    public void loopen(View view){
        Intent intent = new Intent(this,pakka_local.class);
        startActivity(intent);
    }
}
