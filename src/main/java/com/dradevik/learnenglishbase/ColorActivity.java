/*
 * Shows one color card at a time from a fixed list built in onCreate: a picture, an Arabic label
 * and a spoken clip. The next, previous and replay buttons change a shared index and call
 * showColor. Only one MediaPlayer exists at a time: showColor and the back handler release the old
 * player before creating a new one, the completion listener releases it when a clip ends, and
 * onDestroy releases whatever remains. A banner ad loads at start, and the back button shows a
 * preloaded interstitial whose close callback opens MainActivity, or opens MainActivity directly
 * when no interstitial is ready.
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

public class ColorActivity extends AppCompatActivity {
    RelativeLayout color;
    ImageView image, next, prev, play, back;
    TextView text;
    /**
     * Position of the card on screen in the list built in onCreate; all three navigation handlers
     * read and change it, and it starts at 0 so entry 0 is shown when onCreate ends.
     */
    int index = 0;
    /**
     * The single current player, or null once released; every new clip goes through
     * releaseMediaPlayer first so an earlier player is never left unreleased.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Frees the player as soon as a clip finishes, so mMediaPlayer is null between clips and the
     * null check in releaseMediaPlayer is needed.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };
    private InterstitialAd interstitial1;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the framework throws; the
        // fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        color = findViewById(R.id.color);
        // Mirrors the root layout right-to-left, so children aligned to start or end swap sides.
        color.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Fifteen entries, indexes 0 to 14; entry 0 reuses the black picture and the last two
        // reuse the white one, each with a different audio clip.
        final ArrayList<ColorModel> arrayColorList = new ArrayList<>();
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_blacke, "اسود", R.raw.enter22));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_blacke, "اسود", R.raw.aswad));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_green, "اخضر", R.raw.akdar));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_blue, "ازرق", R.raw.azraq));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pink, "وردي", R.raw.wardy2));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_red, "احمر", R.raw.ahmar));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_yallow, "اصفر", R.raw.asfar));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_brown, "بني", R.raw.bny2));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_gray, "رمادي", R.raw.ramady));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_cyan, "ازرق سماوي", R.raw.azraqsamawy2));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_orangee, "برتقالي", R.raw.brtoqaly));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_purple, "بنفسجي", R.raw.banafsgyy));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_white, "ابيض", R.raw.abyd));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_white, "ابيض", R.raw.enter33));
        arrayColorList.add(new ColorModel(R.drawable.arabic_learning_for_kids_white, "ابيض", R.raw.space));


        image = findViewById(R.id.imagee);
        text = findViewById(R.id.text);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        play = findViewById(R.id.play);
        back = findViewById(R.id.back);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward, then wraps: from index 13 the first branch moves to 14 and shows
                // it, the second sees 14 == size-1, resets to 0 and shows entry 0, and that
                // showColor call releases the player just started for entry 14.
                if (index < arrayColorList.size() - 1) {
                    index++;
                    showColor(arrayColorList.get(index));
                }
                if (index == arrayColorList.size() - 1) {
                    index = 0;
                    showColor(arrayColorList.get(0));
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at index 0 instead of wrapping, so pressing previous on the first card
                // does nothing.
                if (index > 0) {
                    index--;
                    showColor(arrayColorList.get(index));
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the current card from the start, because showColor releases the current
                // player and builds a fresh one; the guard skips the last index.
                if (index < arrayColorList.size() - 1) {
                    showColor(arrayColorList.get(index));
                }
            }
        });


// add interstitial

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Requests the interstitial now so it can be ready by the time back is pressed; after each
        // close the listener requests the next one.
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial1.loadAd(new AdRequest.Builder().build());
        interstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // On this path MainActivity opens only after the ad is dismissed, not from the
                // back handler itself.
                Intent intent = new Intent(ColorActivity.this, MainActivity.class);
                startActivity(intent);
                interstitial1.loadAd(new AdRequest.Builder().build());
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded picks the path: a ready ad is shown and MainActivity opens from
                // onAdClosed, otherwise MainActivity opens at once and the miss is logged.
                if (interstitial1.isLoaded()) {
                    interstitial1.show();
                } else {
                    Intent intent = new Intent(ColorActivity.this, MainActivity.class);
                    startActivity(intent);
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // On both paths the current clip is released and the back sound starts, with its
                // player created from the application context rather than the activity.
                releaseMediaPlayer();
                mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.backk);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
            }
        });


        // Shows entry 0 on start, which also starts its audio.
        showColor(arrayColorList.get(index));
    }

    /**
     * Updates the picture and label, then swaps the audio: releasing first keeps at most one
     * player alive and stops any clip still playing before the new one starts.
     */
    private void showColor(ColorModel colorModel) {
        image.setImageDrawable(getResources().getDrawable(colorModel.getmAlwanarRecourceID()));
        text.setText(colorModel.getmTextAlwanar());
        releaseMediaPlayer();
        mMediaPlayer = MediaPlayer.create(this, colorModel.getmAudioAlwanarResourceId());
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
    }


    /**
     * Does nothing when there is no player, so the completion listener, showColor, the back
     * handler and onDestroy can each call it in any order.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            // Regardless of the current state of the media player, release its resources.
            mMediaPlayer.release();
            // A null media player means it is not configured to play an audio file at the moment.
            mMediaPlayer = null;
        }
    }

    /**
     * Releases a clip still playing when the activity is destroyed, so the player does not outlive
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

}
