/*
 * Empties the chat message list on an activity's screen. It also holds a listCleared flag that
 * setListCleared writes; the flag is static, so every caller shares it.
 */
package valterix.notifikz.views.screens;

import android.widget.LinearLayout;

import valterix.notifikz.R;

public class ChatListHelper {


    static Boolean listCleared=false;


    public static void clearMessages(android.support.v7.app.AppCompatActivity activity){
        LinearLayout messageLayout= (LinearLayout) activity.findViewById(R.id.ChatListMessages);
        messageLayout.removeAllViews();
    }

    public static void setListCleared(Boolean listCleared) {
        ChatListHelper.listCleared=listCleared;
    }
}
