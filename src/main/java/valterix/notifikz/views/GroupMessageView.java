/*
 * Wraps the conversation_group_message layout for one group message, inflating it once on first
 * use and caching it. getSenderView and getMessageView both go through getRootView, so either can
 * be called first.
 */
package valterix.notifikz.views;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import valterix.notifikz.GlobalApplication;
import valterix.notifikz.R;

public class GroupMessageView {

    private LinearLayout rootView = null;
    private LayoutInflater inflater =null;

    public GroupMessageView(){
        inflater=(LayoutInflater) GlobalApplication.getInstance().getSystemService(GlobalApplication.getInstance().LAYOUT_INFLATER_SERVICE);
    }


    private void inflateView() {
        if(rootView==null){
            // No parent is passed, so the root comes back unattached and the caller must add it to
            // a container.
            rootView = (LinearLayout) inflater.inflate(R.layout.conversation_group_message, null);
        }
    }

    public LinearLayout getRootView(){
        inflateView();
        return rootView;
    }

    public TextView getSenderView(){
        return (TextView) getRootView().findViewById(R.id.PersonSender);
    }

    public TextView getMessageView(){
        return (TextView) getRootView().findViewById(R.id.Message);
    }

}
