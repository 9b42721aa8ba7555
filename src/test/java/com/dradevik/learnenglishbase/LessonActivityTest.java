/*
 * Runs one set of Robolectric checks against every lesson activity, with one run per row of
 * lessons(). open fakes a one-second duration for every clip and records each MediaPlayer the app
 * creates, in order. That makes current() the newest player and clip() its raw resource. Each test
 * clicks the lesson's buttons and then inspects the text, the image and the players' states.
 */
package com.dradevik.learnenglishbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The six lessons share their rules; each runs them with its own list. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LessonActivityTest {

    /**
     * The name pattern labels each run with its lesson class, so a failure shows which lesson
     * broke.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> lessons() {
        // Rows feed the constructor in order. size is the list length: Animal's 24 means 22 next
        // clicks reach index 22, which must play enter33, and a 23rd returns to index 0.
        return Arrays.asList(new Object[][] {
                {AnimalActivity.class, "ضفدع", R.drawable.arabic_learning_for_kids_animalfrog, 24},
                {BodyActivity.class, "الرأس", R.drawable.arabic_learning_for_kids_pack1, 21},
                {ColorActivity.class, "اسود", R.drawable.arabic_learning_for_kids_blacke, 15},
                {FruitsActivity.class, "بطيخ", R.drawable.arabic_learning_for_kids_watermelon, 17},
                {NumberActivity.class, "صفر", R.drawable.arabic_learning_for_kids_num0, 24},
                {ShapesActivity.class, "دائرة", R.drawable.arabic_learning_for_kids_circle, 16},
        });
    }

    private final Class<? extends Activity> lesson;
    private final String firstWord;
    private final int firstPicture;
    private final int size;
    /**
     * JUnit makes a fresh instance per test, so players never carries over between tests.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public LessonActivityTest(Class<? extends Activity> lesson, String firstWord, int firstPicture, int size) {
        this.lesson = lesson;
        this.firstWord = firstWord;
        this.firstPicture = firstPicture;
        this.size = size;
    }

    @Before
    public void open() {
        // The host's audio decoder: every clip lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // This is registered before the activity is built so the entry-zero player made during
        // setup is caught too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() drives create, start and resume, so entry zero's clip is already created and
        // started when a test begins.
        controller = Robolectric.buildActivity(lesson).setup();
        activity = controller.get();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Throws IndexOutOfBoundsException if the lesson has not created any player yet.
     */
    private MediaPlayer current() {
        return players.get(players.size() - 1);
    }

    private int clip() {
        return shadowOf(current()).getSourceResId();
    }

    /**
     * enter22 is the clip every lesson must play for entry zero, whatever its word.
     */
    private void assertEntryZeroShown() {
        assertEquals(firstWord, ((TextView) activity.findViewById(R.id.text)).getText().toString());
        ImageView image = activity.findViewById(R.id.imagee);
        assertEquals(firstPicture, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.raw.enter22, clip());
        assertEquals(State.STARTED, shadowOf(current()).getState());
    }

    @Test
    public void opensOnEntryZeroAndPlaysItsClip() {
        assertEntryZeroShown();
    }

    @Test
    public void nextAndPrevMoveThroughTheList() {
        // The old player is kept so the test can check that moving on releases it (END) rather
        // than leaving it playing.
        MediaPlayer entryZero = current();
        click(R.id.next, 1);
        assertNotEquals(R.raw.enter22, clip());
        assertEquals(State.END, shadowOf(entryZero).getState());
        click(R.id.prev, 1);
        assertEntryZeroShown();
    }

    @Test
    public void nextFromSecondToLastComesBackToEntryZero() {
        click(R.id.next, size - 2);
        assertEquals(R.raw.enter33, clip());
        click(R.id.next, 1);
        assertEntryZeroShown();
    }

    @Test
    public void prevAtEntryZeroStays() {
        // assertSame proves no new player was made, so prev at index zero neither moves nor
        // replays.
        MediaPlayer entryZero = current();
        click(R.id.prev, 1);
        assertSame(entryZero, current());
        assertEntryZeroShown();
    }

    @Test
    public void playReplaysTheCurrentEntry() {
        // The test moves off entry zero first so the replay check does not depend on enter22.
        click(R.id.next, 1);
        MediaPlayer first = current();
        click(R.id.play, 1);
        // Replaying must create a new player on the same clip, not restart the old one.
        assertNotSame(first, current());
        assertEquals(shadowOf(first).getSourceResId(), clip());
        assertEquals(State.STARTED, shadowOf(current()).getState());
    }

    @Test
    public void backStartsMainActivityAndPlaysTheBackClip() {
        MediaPlayer entryZero = current();
        click(R.id.back, 1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.raw.backk, clip());
        assertEquals(State.STARTED, shadowOf(current()).getState());
        assertEquals(State.END, shadowOf(entryZero).getState());
    }

    @Test
    public void leavingTheLessonReleasesItsClip() {
        MediaPlayer entryZero = current();
        // The test walks the full lifecycle so it passes whichever of pause, stop or destroy the
        // lesson releases its player in.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(entryZero).getState());
    }
}
