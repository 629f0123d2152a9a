package valterix.notifikz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen that CustomFilter's suggestions button opens.
 */
public class Suggestions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
    }
}
