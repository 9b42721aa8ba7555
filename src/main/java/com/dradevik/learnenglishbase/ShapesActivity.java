/*
 * Steps through a fixed list of shape cards, showing each card's picture and caption and playing
 * its clip through one shared MediaPlayer. onCreate fills the 16-entry list, binds the next,
 * previous, replay and back buttons to a shared index, and shows entry 0. All display and playback
 * goes through showShapes, which releases the previous player before creating the next. The back
 * button goes to MainActivity, showing an interstitial first when one has loaded.
 */
package com.dradevik.learnenglishbase;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ShapesActivity extends AppCompatActivity {
    /**
     * The single player for this screen; null when no clip is prepared. It is replaced only after
     * releaseMediaPlayer has freed the old one.
     */
    private MediaPlayer mMediaPlayer;
    RelativeLayout shapes;
    TextView text;
    ImageView image, prev, next, play, back;
    /**
     * Current card position, read and written by every button handler. It is kept between 0 and 15
     * for the 16-entry list.
     */
    int index = 0;
    private InterstitialAd interstitial;
    /**
     * Interstitial shown on back; its close callback opens MainActivity and starts the next load.
     */
    private InterstitialAd interstitial1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which the framework requires; combined with the
        // fullscreen flag it removes the title and status bars.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shapes);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        shapes = findViewById(R.id.shapes);
        // Lays out the root's children right to left wherever they use start/end positioning.
        shapes.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Index i of this list is card i on screen. Entries 0 and 1 show the same circle card, but
        // entry 0 plays enter22 and entry 1 plays the circle clip.
        final ArrayList<ColorModel> arrayShapesList = new ArrayList<ColorModel>();
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_circle, "دائرة", R.raw.enter22));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_circle, "دائرة", R.raw.circle));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_trianglee, "مثلث", R.raw.triangle));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_square, "مربع", R.raw.squar2));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_cube, "مكعب", R.raw.cube2));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_rectanglee, "مستطيل", R.raw.rectanglee));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pentagon, "خماسي الاضلاع", R.raw.pentagon));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_hexagon, "سداسي الزوايا", R.raw.hexagon));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pyramids, "هرم", R.raw.pryamids));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_oval, "بيضاوي", R.raw.oval1));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_star, "نجمة", R.raw.star2));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_cone, "مخروط", R.raw.cone2));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_cylinder, "أسطوانة", R.raw.cylinder2));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_trapezoidd, "شبه منحرف", R.raw.trapezoid));
        // The two trailing trapezoid entries differ only in clip. Index 15, the last, is passed
        // through by next and replaced at once by entry 0.
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_trapezoidd, "شبه منحرف", R.raw.enter33));
        arrayShapesList.add(new ColorModel(R.drawable.arabic_learning_for_kids_trapezoidd, "شبه منحرف", R.raw.space));

        image = findViewById(R.id.imagee);
        text = findViewById(R.id.text);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        play = findViewById(R.id.play);
        back = findViewById(R.id.back);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 14, next moves to 15 and shows it. The following check sees 15 ==
                // size-1, resets index to 0 and shows the first card, whose showShapes releases
                // the index-15 player immediately.
                if (index < arrayShapesList.size()-1) {
                    index++;
                    showShapes(arrayShapesList.get(index));
                }
                if (index == arrayShapesList.size()-1) {
                    index=0;
                    showShapes(arrayShapesList.get(0));
                }
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first card instead of wrapping.
                if (index > 0) {
                    index--;
                    showShapes(arrayShapesList.get(index));
                }
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays by calling showShapes on the current card, which frees and recreates the
                // player. The guard only rules out index 15, which next never leaves set.
                if (index < arrayShapesList.size()-1) {
                    showShapes(arrayShapesList.get(index));
                }
            }
        });

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The ad is loaded up front so it can be ready before back is pressed; until then isLoaded
        // is false and back goes straight to MainActivity.
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial1.loadAd(new AdRequest.Builder().build());
        // MainActivity starts only when the ad is dismissed, after which a new ad is requested so
        // a later back press can show one again.
        interstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ShapesActivity.this, MainActivity.class);
                startActivity(intent);
                // Load the next interstitial
                interstitial1.loadAd(new AdRequest.Builder().build());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial1.isLoaded()) {
                    interstitial1.show();
                } else {
                    Intent intent = new Intent(ShapesActivity.this, MainActivity.class);
                    startActivity(intent);
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Runs on both branches: any card clip is freed, then the back sound plays on a
                // new player built from the application context. It is freed on completion or in
                // onDestroy.
                releaseMediaPlayer();
                mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.backk);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
            }
        });

        // The screen opens on entry 0 with its clip already playing.
        showShapes(arrayShapesList.get(index));
    }

    /**
     * Sets the picture and caption, frees the previous player, then creates, starts and registers
     * the new one. Because of this order, only one clip ever plays.
     */
    private void showShapes(ColorModel shapes) {
        image.setImageDrawable(getResources().getDrawable(shapes.getmAlwanarRecourceID()));
        text.setText(shapes.getmTextAlwanar());

        releaseMediaPlayer();

        mMediaPlayer = MediaPlayer.create(ShapesActivity.this, shapes.getmAudioAlwanarResourceId());
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
    }

    /**
     * Releasing on completion leaves mMediaPlayer null, so the next showShapes or back press has
     * nothing to free and just creates a player.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };

    /**
     * Clean up the media player by releasing its resources.
     */
    private void releaseMediaPlayer() {
        // If the media player is not null, then it may be currently playing a sound.
        if (mMediaPlayer != null) {
            // Regardless of the current state of the media player, release its resources
            // because we no longer need it.
            mMediaPlayer.release();

            // Set the media player back to null. For our code, we've decided that
            // setting the media player to null is an easy way to tell that the media player
            // is not configured to play an audio file at the moment.
            mMediaPlayer = null;
        }
    }

    /**
     * Frees a clip that is still playing when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

}
