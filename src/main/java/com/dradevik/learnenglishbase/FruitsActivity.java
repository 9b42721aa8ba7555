/*
 * Shows one fruit card at a time from a fixed list built in onCreate: a picture, an Arabic label
 * and a spoken clip. The next, previous and replay buttons change a shared index and call
 * showFruits, which reuses ColorModel as its item type. Only one MediaPlayer exists at a time:
 * showFruits and the back handler release the old player before creating a new one, the completion
 * listener releases it when a clip ends, and onDestroy releases whatever remains. A banner ad
 * loads at start, and the back button shows a preloaded interstitial that opens MainActivity when
 * closed, or opens MainActivity directly if none is ready.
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

public class FruitsActivity extends AppCompatActivity {

    RelativeLayout fruits;
    ImageView image, next, prev, play, back;
    TextView text;
    /**
     * Position of the card on screen in arrayFruitsList; all three navigation handlers read and
     * change it, and it starts at 0 so entry 0 is shown first.
     */
    int index = 0;
    /**
     * The single current player, or null once released; each new clip is created only after
     * releaseMediaPlayer has run.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Releases the player as soon as its clip ends, leaving mMediaPlayer null until the next clip
     * is created.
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
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which the framework requires for window features; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fruits);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        fruits = findViewById(R.id.fruits);
        // Mirrors the root layout right-to-left, so children aligned to start or end swap sides.
        fruits.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Seventeen entries, indexes 0 to 16; entry 0 reuses the watermelon picture and the last
        // two reuse the lemon picture, each with a different audio clip.
        final ArrayList<ColorModel> arrayFruitsList = new ArrayList<>();
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_watermelon, "بطيخ", R.raw.enter22));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_watermelon, "بطيخ", R.raw.watermelon));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_mango, "مانجو", R.raw.mango2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_orang, "برتقال", R.raw.orange2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_apple, "تفاح", R.raw.apple2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_banana, "موز", R.raw.banana));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_strawberry, "فراولة", R.raw.strawberry2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_grapes, "عنب", R.raw.grapes));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_cherry, "كرز", R.raw.cherry));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_kiwi, "كيوي", R.raw.kiwi2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pineapple, "أناناس", R.raw.pineapple));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_guava, "جوافة", R.raw.guava2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_peach, "خوخ", R.raw.peach));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pear, "كمثرى", R.raw.pear2));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_lemon, "ليمون", R.raw.lemon));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_lemon, "ليمون", R.raw.enter33));
        arrayFruitsList.add(new ColorModel(R.drawable.arabic_learning_for_kids_lemon, "ليمون", R.raw.space));


        image = findViewById(R.id.imagee);
        text = findViewById(R.id.text);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        play = findViewById(R.id.play);
        back = findViewById(R.id.back);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward, then wraps: from index 15 the first branch moves to 16 and shows
                // it, the second sees 16 == size-1, resets to 0 and shows entry 0, releasing the
                // player just started for entry 16.
                if (index < arrayFruitsList.size() - 1) {
                    index++;
                    showFruits(arrayFruitsList.get(index));
                }

                if (index == arrayFruitsList.size() - 1) {
                    index = 0;
                    showFruits(arrayFruitsList.get(0));
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No wrap backward: at index 0 the press is ignored.
                if (index > 0) {
                    index--;
                    showFruits(arrayFruitsList.get(index));
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the current card, since showFruits releases the current player and
                // creates a new one for the same clip; the guard skips the last index.
                if (index < arrayFruitsList.size() - 1) {
                    showFruits(arrayFruitsList.get(index));
                }
            }
        });

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Requests the interstitial early so it can be ready when back is pressed; onAdClosed
        // requests a new one after every close.
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial1.loadAd(new AdRequest.Builder().build());
        interstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // MainActivity opens here only after the ad has been dismissed.
                Intent intent = new Intent(FruitsActivity.this, MainActivity.class);
                startActivity(intent);
                interstitial1.loadAd(new AdRequest.Builder().build());
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad is ready it is shown and navigation waits for onAdClosed; otherwise
                // MainActivity opens immediately and the miss is logged.
                if (interstitial1.isLoaded()) {
                    interstitial1.show();
                } else {
                    Intent intent = new Intent(FruitsActivity.this, MainActivity.class);
                    startActivity(intent);
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Runs on both paths: stops the current clip and plays the back sound, with the
                // player created from the application context rather than the activity.
                releaseMediaPlayer();
                mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.backk);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
            }
        });

        // Shows entry 0 on start, which also starts its audio.
        showFruits(arrayFruitsList.get(index));
    }

    /**
     * Sets the picture and label, then releases any existing player before creating the new one,
     * so an unfinished clip is cut off and only one player is alive.
     */
    private void showFruits(ColorModel fruitsModel) {
        image.setImageDrawable(getResources().getDrawable(fruitsModel.getmAlwanarRecourceID()));
        text.setText(fruitsModel.getmTextAlwanar());
        releaseMediaPlayer();
        mMediaPlayer = MediaPlayer.create(this, fruitsModel.getmAudioAlwanarResourceId());
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
    }

    /**
     * A no-op when mMediaPlayer is already null, which lets the completion listener, showFruits,
     * the back handler and onDestroy all call it without checking first.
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
     * Frees any player still held when the activity is destroyed so it does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

}
