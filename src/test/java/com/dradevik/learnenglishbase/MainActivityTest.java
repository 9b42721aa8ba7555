/*
 * Clicks every menu entry in turn and checks that the started intent names the matching lesson
 * class. The entries and lessons arrays must stay in the same order.
 */
package com.dradevik.learnenglishbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsLesson() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.animal, R.id.body, R.id.color, R.id.fruits, R.id.number, R.id.shapes};
        Class<?>[] lessons = {AnimalActivity.class, BodyActivity.class, ColorActivity.class,
                FruitsActivity.class, NumberActivity.class, ShapesActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from its own click.
            assertEquals(lessons[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
