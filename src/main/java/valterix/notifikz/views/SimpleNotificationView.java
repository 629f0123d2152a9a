/*
 * Wraps the notification_simple layout used for one simple notification row. The root is inflated
 * once, on the first getter call, and reused. The title, empty-state text, photo and icon getters
 * each look their view up inside that cached root, so repeated calls return the same widgets.
 */
package valterix.notifikz.views;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valterix.notifikz.GlobalApplication;
import valterix.notifikz.R;

public class SimpleNotificationView {

    private LinearLayout rootView = null;
    private LayoutInflater inflater =null;

    public SimpleNotificationView(){
        inflater=(LayoutInflater) GlobalApplication.getInstance().getSystemService(GlobalApplication.getInstance().LAYOUT_INFLATER_SERVICE);
    }


    private void inflateView() {
        if(rootView==null){
            // The layout is inflated without a parent, so it is attached nowhere until the caller
            // adds the returned root.
            rootView = (LinearLayout) inflater.inflate(R.layout.notification_simple, null);
        }
    }

    public LinearLayout getRootView(){
        inflateView();
        return rootView;
    }

    public TextView getTitleView(){
        return (TextView) getRootView().findViewById(R.id.Titulo);
    }
    public TextView getEmptyView(){
        return (TextView) getRootView().findViewById(R.id.SemNotificacao);
    }

    public ImageView getPhotoView(){
        return (ImageView)getRootView().findViewById(R.id.notification_simple_Photo);
    }

    public ImageView getIconView(){
        return (ImageView)getRootView().findViewById(R.id.IconNotification);
    }
}
