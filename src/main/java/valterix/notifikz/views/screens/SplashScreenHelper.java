/*
 * Shows or hides an activity's SplashFrame. Hiding uses GONE, so the frame also gives up its
 * layout space while hidden.
 */
package valterix.notifikz.views.screens;

import android.view.View;
import android.widget.FrameLayout;

import valterix.notifikz.R;

public class SplashScreenHelper {

    /**
     * Only visibility changes here. The frame must be in the activity's current layout, or
     * findViewById returns null and the next call fails.
     */
    public static void showSplash(android.support.v7.app.AppCompatActivity activity){
        FrameLayout frameLayoutSplash=((FrameLayout) activity.findViewById(R.id.SplashFrame));
        frameLayoutSplash.setVisibility(View.VISIBLE);
    }


    public static void hideSplash(android.support.v7.app.AppCompatActivity activity){
        FrameLayout frameLayoutSplash=((FrameLayout) activity.findViewById(R.id.SplashFrame));
        frameLayoutSplash.setVisibility(View.GONE);
    }
}
