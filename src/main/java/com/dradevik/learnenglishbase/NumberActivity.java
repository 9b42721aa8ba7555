/*
 * Shows a sequence of number cards, each a ColorModel pairing a picture, a caption and a sound
 * clip, and plays each card's clip as it appears. onCreate builds the fixed card list, wires the
 * next, previous, replay and back buttons to one shared index, and then shows entry 0. Every
 * display goes through showNumber, which frees the single shared MediaPlayer before creating a new
 * one, so at most one clip plays at a time. The completion listener and onDestroy also free that
 * player. The back button leads to MainActivity, through an interstitial ad when one has loaded.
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

public class NumberActivity extends AppCompatActivity {
    /**
     * The only player this screen holds. Null means nothing is prepared, and every path that
     * starts a clip first frees the previous one through releaseMediaPlayer.
     */
    private MediaPlayer mMediaPlayer;
    RelativeLayout number;
    TextView text;
    ImageView image, prev, next, play, back;
    /**
     * Position in the card list, shared by all button handlers. It stays between 0 and the last
     * index and is set back to 0 whenever next reaches that last index.
     */
    int index = 0;
    /**
     * Full-screen ad shown by the back button; its listener moves on to MainActivity once the ad
     * is closed.
     */
    private InterstitialAd interstitial;
    private InterstitialAd interstitial1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content is set. Together with the fullscreen flag it hides the title bar and the status
        // bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_number);
        // The banner ad in the layout gets its own request here, separate from the interstitial
        // set up further down.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        number = findViewById(R.id.number);
        // Mirrors the root layout, so children placed by start/end rules are arranged right to
        // left.
        number.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Cards are shown in list order, so index i maps straight to get(i). The list is final so
        // the click listeners can read it. Entries 0 and 1 share the zero picture and caption but
        // play different clips: the first screen plays enter22, and the zero clip is heard only
        // after a next press.
        final ArrayList<ColorModel> arrayNumberList = new ArrayList<ColorModel>();
        //0
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num0, "صفر", R.raw.enter22));
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num0, "صفر", R.raw.zero2));
        //1
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num1, "واحد", R.raw.one));//1
        //2
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num2, "اثنان", R.raw.two));//2
        //3
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num3, "ثلاثة", R.raw.thre));//3
        //4
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num4, "اربعه", R.raw.four));//4
        ///5
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num5, "خمسه", R.raw.five));//5
        //6
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num6, "سته", R.raw.six));//6
        //7
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num7, "سبعه ", R.raw.seven));//7
        //8
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num8, "ثمانية", R.raw.eight));//8
        //9
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num9, "تسعه", R.raw.nine));//9
        //10
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num10, "عشره", R.raw.ten));//10
        //11
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learing_for_kids_num11, "احد عشر", R.raw.eleven));//11
        //12
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num12, "اثنا عشر", R.raw.twelve));//12
        //13
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num13, "ثلاثه عشر", R.raw.thirteen));//13
        //14
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num14, "اربعة عشر", R.raw.fourteen));//14
        // 15
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num15, "خمسه عشر", R.raw.fifteen));//15
        //16
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num16, "ستة عشر", R.raw.sixteen));//16
        //17
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num17, "سبعه عشر", R.raw.seventeen));//17
        //18
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num18, "ثمانية عشر", R.raw.eighteen));//18
        //19
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num19, "تسعه عشر", R.raw.ninteen));//19

        //20
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num20, "عشرون", R.raw.twenty));
        // The last three entries reuse the twenty picture and caption and differ only in clip. The
        // final one, index 22 of 23, is never left on screen (see the next handler).
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num20, "عشرون", R.raw.enter33));
        arrayNumberList.add(new ColorModel(R.drawable.arabic_learning_for_kids_num20, "عشرون", R.raw.space));

        image = findViewById(R.id.imagee);
        text = findViewById(R.id.text);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        play = findViewById(R.id.play);
        back = findViewById(R.id.back);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances while not at the last index. With 23 entries, from index 21 it moves to
                // 22 and shows it. The second check then sees 22 == 22, sets index to 0 and shows
                // entry 0, whose showNumber call frees entry 22's player just after it started.
                // The user therefore lands back on the first card.
                if (index < arrayNumberList.size()-1) {
                    index++;
                    showNumber(arrayNumberList.get(index));
                }
                if (index == arrayNumberList.size()-1) {
                    index=0;
                    showNumber(arrayNumberList.get(0));
                }
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no wrap going backwards: at index 0 the press does nothing.
                if (index > 0) {
                    index--;
                    showNumber(arrayNumberList.get(index));
                }
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the current card by calling showNumber again, which rebuilds the player
                // from scratch. The bound check excludes only the last index, and next never
                // leaves index there.
                if (index < arrayNumberList.size()-1) {
                    showNumber(arrayNumberList.get(index));
                }
            }
        });
        // Initialises the Mobile Ads SDK with the app ID. The banner request above was sent before
        // this call.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Loading starts at once so the ad may be ready by the time back is pressed; isLoaded in
        // the back handler decides whether it is shown.
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial1.loadAd(new AdRequest.Builder().build());
        // On the ad path, closing the ad is what takes the user to MainActivity. A fresh load then
        // starts so the same InterstitialAd can be shown on a later back press.
        interstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(NumberActivity.this, MainActivity.class);
                startActivity(intent);
                // Load the next interstitial
                interstitial1.loadAd(new AdRequest.Builder().build());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches end in MainActivity: directly when no ad is ready, or through
                // onAdClosed after the ad is dismissed.
                if (interstitial1.isLoaded()) {
                    interstitial1.show();
                } else {
                    Intent intent = new Intent(NumberActivity.this, MainActivity.class);
                    startActivity(intent);
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Stops any card clip, then plays the back sound with a player built from the
                // application context. The shared completion listener frees it when the sound
                // ends, or onDestroy frees it sooner.
                releaseMediaPlayer();
                mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.backk);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
            }
        });


        // Shows entry 0 so the screen opens with a picture, a caption and its clip playing.
        showNumber(arrayNumberList.get(index));
    }

    /**
     * Sets the picture and caption, then swaps the audio. The old player is released before the
     * new one is created and assigned, so clips never overlap and mMediaPlayer never points at a
     * released player.
     */
    private void showNumber(ColorModel number) {
        image.setImageDrawable(getResources().getDrawable(number.getmAlwanarRecourceID()));
        text.setText(number.getmTextAlwanar());

        releaseMediaPlayer();

        mMediaPlayer = MediaPlayer.create(NumberActivity.this, number.getmAudioAlwanarResourceId());
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
    }

    /**
     * Frees the player as soon as its clip ends, so an idle screen holds no audio resources. A
     * later showNumber then finds mMediaPlayer null and simply creates a new one. This is a field
     * initializer, so the listener exists before onCreate first uses it.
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
     * Releases whichever clip is still held, including the back sound, when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

}
