package valterix.notifikz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the suggestions screen and shows the suggestions text.
 */
public class CustomFilter extends AppCompatActivity {

    /**
     * Public, void and taking one View, so it can be bound as an android:onClick handler.
     */
    public void SugestoesButton(View v){
        Intent intent = new Intent(CustomFilter.this, Suggestions.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_filter);

        String SuggestionsAndideas = getResources().getString(R.string.suggestions_and_ideas);

        ((TextView) findViewById(R.id.TextSuggestions)).setText(SuggestionsAndideas);
    }
}
