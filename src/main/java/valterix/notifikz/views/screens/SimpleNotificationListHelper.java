/*
 * Empties the simple notification list on an activity's screen. It also keeps a static listCleared
 * flag, written through setListCleared and shared by all callers.
 */
package valterix.notifikz.views.screens;

import android.widget.LinearLayout;

import valterix.notifikz.R;

public class SimpleNotificationListHelper {


    static Boolean listCleared=false;


    public static void clearSimpleNotifications(android.support.v7.app.AppCompatActivity activity){
        final LinearLayout simpleNotificationList = (LinearLayout) activity.findViewById(R.id.ListOf_SimpleNotificatons);
        simpleNotificationList.removeAllViews();
    }

    public static void setListCleared(Boolean listCleared) {
        SimpleNotificationListHelper.listCleared = listCleared;
    }

}
