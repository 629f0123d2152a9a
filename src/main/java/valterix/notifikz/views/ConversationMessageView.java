/*
 * Wraps the conversation_message layout for one plain chat message. The root is inflated on the
 * first getRootView call and cached, and getMessageView finds the Message text view inside that
 * root, so an instance always hands out the same views.
 */
package valterix.notifikz.views;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import valterix.notifikz.GlobalApplication;
import valterix.notifikz.R;

public class ConversationMessageView {




    private LinearLayout rootView = null;
    private LayoutInflater inflater =null;

    public ConversationMessageView(){
        inflater=(LayoutInflater) GlobalApplication.getInstance().getSystemService(GlobalApplication.getInstance().LAYOUT_INFLATER_SERVICE);
    }


    private void inflateView() {
        if(rootView==null){
            rootView = (LinearLayout) inflater.inflate(R.layout.conversation_message, null);
        }
    }

    public LinearLayout getRootView(){
        inflateView();
        return rootView;
    }

    public TextView getMessageView(){
        return (TextView) getRootView().findViewById(R.id.Message);
    }
}
