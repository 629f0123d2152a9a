/*
 * Returns the navigation bar height in pixels by reading the framework's internal dimen id through
 * reflection and resolving it with the application's resources, or 0 when any step throws.
 */
package valterix.notifikz.display;

import valterix.notifikz.GlobalApplication;

public class NavigationBarHeight {
    public static Integer getNavigationBarHeight() {
        Integer result = 0;

        try {
            // Look up the framework's internal navigation_bar_height dimen id via reflection
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object DIM = clazz.newInstance();
            // The field value is read through its string form and parsed back into the int
            // resource id that the next line resolves.
            int HEIGHT = Integer.parseInt(clazz.getField("navigation_bar_height").get(DIM).toString());
            result = GlobalApplication.getInstance().getResources().getDimensionPixelSize(HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
