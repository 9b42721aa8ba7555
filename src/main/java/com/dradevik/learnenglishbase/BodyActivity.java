/*
 * Runs a body-parts lesson with a picture, an Arabic label and an audio clip per entry, stepped
 * through with next, previous and replay buttons in a full-screen right-to-left layout under a
 * banner ad. onCreate fills the list, binds the views and handlers, and opens on entry 0. The
 * handlers move the shared index and call showBody to redraw and play. Only one MediaPlayer lives
 * in mMediaPlayer at a time, because each new clip releases the previous one and each finished
 * clip frees itself. Back returns to MainActivity, via an interstitial when one is ready.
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

public class BodyActivity extends AppCompatActivity {
    /**
     * Index into arrayBodyList of the part on screen. The handlers keep it in 0 to size minus 2,
     * because reaching the final slot sends next back to 0.
     */
    int index = 0;
    /**
     * The single active clip player, or null when nothing is loaded. Every create below is
     * preceded by a release so no player is left unreleased.
     */
    private MediaPlayer mMediaPlayer;
    ImageView image;
    TextView text;
    ImageView prev;
    ImageView next;
    ImageView play;
    ImageView back;
    RelativeLayout body;
    private InterstitialAd interstitial, interstitial1;
    //مستمع يخبرنا ان كان هناك مقطع صوتي قد تم الانتهاء منه حتي يتوقف تشغيله
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // الصوت منتهي لذلك سوف نحرر مشغل الصوت
            releaseMediaPlayer();
        }
    };

    /**
     * Redraws the screen for one part with its drawable and label, then stops any earlier clip and
     * starts this part's raw audio. The listener is attached so the player frees itself once the
     * clip ends.
     */
    private void showBody(ColorModel bodyModel){
       // الإجابة عرض

        image.setImageDrawable(getResources().getDrawable(bodyModel.getmAlwanarRecourceID()));

        //  show text
        text.setText(bodyModel.getmTextAlwanar());
//audio
        releaseMediaPlayer();
        mMediaPlayer = MediaPlayer.create( this,bodyModel.getmAudioAlwanarResourceId());
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
                }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, or Android throws; the fullscreen
        // flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_body);
        //loadbanner
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final ArrayList<ColorModel> arrayBodyList = new ArrayList<>();
        body = findViewById(R.id.body);
        // Mirrors the root layout to right-to-left regardless of the device locale.
        body.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // 21 entries, shown in list order. The first repeats the head picture and label with a
        // different clip, and the last three share the back picture and label, each with its own
        // clip.
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack1,"الرأس", R.raw.enter22));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack1,"الرأس", R.raw.head1));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack2,"العين", R.raw.eye));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack4,"الاذن", R.raw.ear));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack5,"الشعر", R.raw.hair2));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack6,"الكتف", R.raw.shoulder));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack7,"اليد", R.raw.hand));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack8,"الاصبع", R.raw.finger2));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack10,"الساق", R.raw.man2));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack11,"القدم", R.raw.foot));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack12,"الانف", R.raw.nose));  
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack13,"الذراع", R.raw.arm));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack15,"الجبهة", R.raw.front1));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack16,"الشفاه", R.raw.lips));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack17,"الاسنان", R.raw.teeth));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack18,"اللسان", R.raw.tongue));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack19,"الرقفة", R.raw.nek));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack20,"الصدر", R.raw.chest));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack22,"الظهر", R.raw.back));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack22,"الظهر", R.raw.enter33));
        arrayBodyList.add(new ColorModel(R.drawable.arabic_learning_for_kids_pack22,"الظهر", R.raw.space));


        image = findViewById(R.id.imagee);
        text = findViewById(R.id.text);
        next =findViewById(R.id.next);
        prev =findViewById(R.id.prev);
        play =findViewById(R.id.play);
        back =findViewById(R.id.back);


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace with 21 entries: at index 18 a tap moves to 19 and shows it. At index 19
                // the first branch moves to 20, the second branch then matches size minus 1, and
                // the index is reset to 0 with entry 0 shown, so two clips start in one tap.
                if(index<arrayBodyList.size()-1){
                    index++;
                    showBody(arrayBodyList.get(index));
                }
                if (index==arrayBodyList.size()-1){
                    index=0;
                    showBody(arrayBodyList.get(0));
                }

            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous stops at 0 rather than wrapping.
                if(index>0){
                    index--;
                    showBody(arrayBodyList.get(index));}


            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the index never rests on size minus 1, this branch runs on every tap and
                // replays the current part from the start.
                if(index<arrayBodyList.size()-1){
                    showBody(arrayBodyList.get(index));
                }

            }
        });
        //ad1
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The interstitial is loaded as the activity starts so it may be ready when back is
        // pressed.
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial1.loadAd(adRequest1);
        // On close, the ad path opens MainActivity and requests a new ad so later back taps can
        // show one.
        interstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //When ad is closed then start new activity
                Intent intent = new Intent(BodyActivity.this, MainActivity.class);
                startActivity(intent);

                //Don't forget to call loadAd() when ad is closed so you get interstitial always ready to be shown

                AdRequest adRequest1 = new AdRequest.Builder().build();
                interstitial1.loadAd(adRequest1);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity opens either here, when no ad is ready, or from onAdClosed after
                // the ad. The activity is not finished and stays on the back stack.
                if (interstitial1.isLoaded()) {
                    //the interstitial is already loaded, so show it
                    interstitial1.show();

                }
                else {
                    Intent i=new Intent(BodyActivity.this,MainActivity.class);
                    startActivity(i);
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }

                // Plays the back sound in place of any entry clip, using the application context;
                // the completion listener or onDestroy frees it.
                releaseMediaPlayer();
                mMediaPlayer = MediaPlayer.create( getApplicationContext(),R.raw.backk);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
            }
        });

       // Opens on entry 0 once every view used by showBody is bound.
       showBody(arrayBodyList.get(index));
    }
    //دالة لتحرير ومسح مشغل الصوت لكي لا يحجز مكان في الهاتف
    private void releaseMediaPlayer() {
        // Safe to call twice, for example after the completion listener has already released;
        // nulling the field records that no player exists.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any clip still playing so its native resources are freed with the activity.
        releaseMediaPlayer();
    }

}
