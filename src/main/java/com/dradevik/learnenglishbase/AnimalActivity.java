/*
 * Shows a looping picture deck of animals with their Arabic names and audio clips, one entry at a
 * time, in a full-screen right-to-left layout under a banner ad. onCreate builds the entry list,
 * wires the next, previous, replay and back buttons, and shows entry 0. Each button updates the
 * shared index and calls showAnimal, which swaps the image, the text and the sound. At most one
 * MediaPlayer is held in mMediaPlayer, because every new clip first releases the old one and a
 * finished clip releases itself through the completion listener. The back button leaves for
 * MainActivity, through an interstitial ad when one has loaded.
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

public class AnimalActivity extends AppCompatActivity {
    /**
     * Position of the entry on screen in arrayAnimaList. The button handlers keep it between 0 and
     * size minus 2, since next wraps to 0 as soon as it reaches the final slot.
     */
    int index = 0;
    /**
     * The only clip player the activity holds; it is null whenever no clip is loaded, which
     * releaseMediaPlayer relies on.
     */
    private MediaPlayer mMediaPlayer;
    ImageView image;
    TextView text;
    ImageView prev;
    ImageView next;
    ImageView play;
    ImageView back;
    RelativeLayout animal;
    /**
     * interstitial1 is the ad the back button may show before leaving.
     */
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
     * Displays one entry by setting the image from its drawable id and the label from its text,
     * then playing its raw clip. The old player is released first so a clip from an earlier tap
     * stops instead of overlapping the new one. The new player is kept in mMediaPlayer so the
     * listener and onDestroy can free it.
     */
    private void showAnimal(ColorModel animalModel){
       // الإجابة عرض

        image.setImageDrawable(getResources().getDrawable(animalModel.getmAlwanarRecourceID()));

        //  show text
        text.setText(animalModel.getmTextAlwanar());
//audio
        releaseMediaPlayer();
        mMediaPlayer = MediaPlayer.create( this,animalModel.getmAudioAlwanarResourceId());
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
                }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws; the flags hide
        // the status bar for a full-screen view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_animal);
        //loadbanner
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request uses default settings and loads asynchronously into the layout's
        // adView.
        adView.loadAd(adRequest);

        final ArrayList<ColorModel> arrayAnimaList = new ArrayList<>();
        animal = findViewById(R.id.animal);
        // Forces right-to-left layout on the root view so its children are mirrored whatever the
        // device locale.
        animal.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // List order is display order, 24 entries in all. The first entry repeats the frog picture
        // and name with a different clip, and the last three reuse the zebra picture and name,
        // each with its own clip.
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalfrog,"ضفدع", R.raw.enter22));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalfrog,"ضفدع", R.raw.frog));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalbtn,"زرافة", R.raw.giraffe2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalbear,"دب", R.raw.bear2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalcat,"قطة", R.raw.cat2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalcow,"بقره", R.raw.cow));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animaldog,"كلب", R.raw.dog2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalelephant,"فيل", R.raw.elephent));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_seefish,"سمكة", R.raw.fish));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalfox,"ثعلب", R.raw.fox));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalhorse,"حصان", R.raw.horse));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalkangroo,"كنغر", R.raw.kongaroo));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animallion,"اسد", R.raw.lion));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalmonkey,"قرد", R.raw.monky));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalmouse,"فأر", R.raw.mouse2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_seeoctopus,"اخطبوط", R.raw.octopus2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_birdparrot,"ببغاء", R.raw.parrot2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_seeapenguin,"بطريق", R.raw.penguin1));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalpig,"خنزير", R.raw.pig));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalrabbit,"أرنب ", R.raw.rabbit2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animaltiger,"نمر", R.raw.tiger));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalzebra,"حمار وحشي", R.raw.zebra2));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalzebra,"حمار وحشي", R.raw.enter33));
        arrayAnimaList.add(new ColorModel(R.drawable.arabic_learning_for_kids_animalzebra,"حمار وحشي", R.raw.space));


        image = findViewById(R.id.imagee);
        text = findViewById(R.id.text);
        next =findViewById(R.id.next);
        prev =findViewById(R.id.prev);
        play =findViewById(R.id.play);
        back =findViewById(R.id.back);


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace with 24 entries: at index 21 a tap moves to 22 and shows it. At index 22
                // the first check moves to 23, then the second check sees size minus 1, resets to
                // 0 and shows entry 0. Two clips are started in that one tap, and the second
                // releases the first.
                if(index<arrayAnimaList.size()-1){
                    index++;
                    showAnimal(arrayAnimaList.get(index));
                }
                if (index==arrayAnimaList.size()-1){
                    index=0;
                    showAnimal(arrayAnimaList.get(0));
                }

            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At index 0 nothing happens, because previous does not wrap the way next does.
                if(index>0){
                    index--;
                    showAnimal(arrayAnimaList.get(index));}


            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the current entry. Given the range kept by next and prev, this check
                // always holds, so each tap restarts the clip from its beginning.
                if(index<arrayAnimaList.size()-1){
                    showAnimal(arrayAnimaList.get(index));
                }

            }
        });
        //ad1
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The interstitial is requested as soon as the activity is created so it may be ready by
        // the time back is tapped; isLoaded decides the path taken there.
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial1.loadAd(adRequest1);
        // Closing the ad is what leaves for MainActivity on the ad path, and a fresh request is
        // loaded so an ad can show again on a later back tap.
        interstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //When ad is closed then start new activity
                Intent intent = new Intent(AnimalActivity.this, MainActivity.class);
                startActivity(intent);

                //Don't forget to call loadAd() when ad is closed so you get interstitial always ready to be shown

                AdRequest adRequest1 = new AdRequest.Builder().build();
                interstitial1.loadAd(adRequest1);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either path opens MainActivity: directly here if no ad has loaded, or from
                // onAdClosed after the ad is shown. finish is not called, so this activity stays
                // on the back stack.
                if (interstitial1.isLoaded()) {
                    //the interstitial is already loaded, so show it
                    interstitial1.show();

                }
                else {
                    Intent i=new Intent(AnimalActivity.this,MainActivity.class);
                    startActivity(i);
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }

                // The back sound replaces any entry clip. It is created with the application
                // context and is still freed by the completion listener or onDestroy.
                releaseMediaPlayer();
                mMediaPlayer = MediaPlayer.create( getApplicationContext(),R.raw.backk);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
            }
        });
       // Shows entry 0 on launch, after the views it writes to have been bound.
       showAnimal(arrayAnimaList.get(index));
    }
    //دالة لتحرير ومسح مشغل الصوت لكي لا يحجز مكان في الهاتف
    private void releaseMediaPlayer() {
        // The null check makes repeat calls harmless, as when the completion listener has already
        // freed the player. Setting the field to null marks that state for the next call.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees a clip still playing when the activity goes away, since a MediaPlayer holds native
        // resources until it is released.
        releaseMediaPlayer();
    }

}
