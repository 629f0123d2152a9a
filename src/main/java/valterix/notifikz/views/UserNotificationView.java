/*
 * Wraps the chat_notification_main_unity_user layout for one user row. getRootView inflates it on
 * first use and keeps it. The name, info and last-message getters find their text views inside
 * that one root.
 */
package valterix.notifikz.views;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import valterix.notifikz.GlobalApplication;
import valterix.notifikz.R;

public class UserNotificationView {

    private LinearLayout rootView = null;
    private LayoutInflater inflater =null;

    /**
     * Only the inflater is fetched here; inflation waits until a view is first asked for.
     */
    public UserNotificationView(){
        inflater=(LayoutInflater) GlobalApplication.getInstance().getSystemService(GlobalApplication.getInstance().LAYOUT_INFLATER_SERVICE);
    }


    private void inflateView() {
        if(rootView==null){
            rootView = (LinearLayout) inflater.inflate(R.layout.chat_notification_main_unity_user, null);
        }
    }

    public LinearLayout getRootView(){
        inflateView();
        return rootView;
    }

    public TextView getNameView(){
        return (TextView) getRootView().findViewById(R.id.Name_user);
    }

    public TextView getInfoView(){
        return (TextView) getRootView().findViewById(R.id.user_info);
    }

    public TextView getLastMessageView(){
        return (TextView) getRootView().findViewById(R.id.user_tempo_utima_msg);
    }
}
