/*
 * onCreate strips the title bar and status bar before inflating the menu layout. It then passes
 * each entry's view and its lesson class to openOnClick, which attaches a listener that starts
 * that class.
 */
package com.dradevik.learnenglishbase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher menu: one entry per lesson, each opening its activity. Back in every lesson returns
 * here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; once content is set, Android
        // throws instead of hiding the title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Each id must exist in activity_main, or findViewById returns null and setOnClickListener
        // throws a NullPointerException.
        openOnClick(findViewById(R.id.animal), AnimalActivity.class);
        openOnClick(findViewById(R.id.body), BodyActivity.class);
        openOnClick(findViewById(R.id.color), ColorActivity.class);
        openOnClick(findViewById(R.id.fruits), FruitsActivity.class);
        openOnClick(findViewById(R.id.number), NumberActivity.class);
        openOnClick(findViewById(R.id.shapes), ShapesActivity.class);
    }

    /**
     * lesson is final so the anonymous listener can capture it, and each call gets its own
     * listener bound to its own class.
     */
    private void openOnClick(View entry, final Class<?> lesson) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit intent stacks the lesson on top of the menu without finishing it.
                Intent intent = new Intent(MainActivity.this, lesson);
                startActivity(intent);
            }
        });
    }
}
