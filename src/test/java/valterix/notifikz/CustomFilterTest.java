package valterix.notifikz;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomFilterTest {

    @Test
    public void showsTheSuggestionsTextAndItsButtonOpensSuggestions() {
        CustomFilter filter = Robolectric.buildActivity(CustomFilter.class).setup().get();
        assertEquals(filter.getString(R.string.suggestions_and_ideas),
                ((TextView) filter.findViewById(R.id.TextSuggestions)).getText().toString());
        shadowOf(filter).clearNextStartedActivities();

        // The button comes after the suggestions text, which holds the same word.
        ArrayList<View> buttons = new ArrayList<>();
        filter.getWindow().getDecorView().findViewsWithText(buttons, filter.getString(R.string.suggestions),
                View.FIND_VIEWS_WITH_TEXT);
        buttons.get(buttons.size() - 1).performClick();

        Intent opened = shadowOf(filter).getNextStartedActivity();
        assertEquals(Suggestions.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(Suggestions.class, opened).setup();
    }
}
