package valterix.notifikz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import valterix.notifikz.display.NavigationBarHeight;
import valterix.notifikz.models.Message;
import valterix.notifikz.models.WhatsappRealmDB;
import valterix.notifikz.views.ConversationMessageView;
import valterix.notifikz.views.GroupMessageView;

/**
 * Shows the stored messages of the one conversation named by the "keyJid" extra, as personal or
 * group bubbles.
 */
public class ChatMessagesScreen extends AppCompatActivity {

    /**
     * Picks one badge drawable per network from the shared counters in GlobalApplication. Counts 0
     * to 5 each have their own image, and anything above 5 shares the "n5_mais" image. A negative
     * count matches no branch and leaves the current background unchanged.
     */
    private void updateCountIcons() {

        if (GlobalApplication.getInstance().instagramCount == 0) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n0));
        }
        if (GlobalApplication.getInstance().instagramCount == 1) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n1));
        }
        if (GlobalApplication.getInstance().instagramCount == 2) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n2));
        }
        if (GlobalApplication.getInstance().instagramCount == 3) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n3));
        }
        if (GlobalApplication.getInstance().instagramCount == 4) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n4));
        }
        if (GlobalApplication.getInstance().instagramCount == 5) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n5));
        }
        if (GlobalApplication.getInstance().instagramCount > 5) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.instagram_icon_n5_mais));
        }
        if (GlobalApplication.getInstance().facebookCount == 0) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n0));
        }
        if (GlobalApplication.getInstance().facebookCount == 1) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n1));
        }
        if (GlobalApplication.getInstance().facebookCount == 2) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n2));
        }
        if (GlobalApplication.getInstance().facebookCount == 3) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n3));
        }
        if (GlobalApplication.getInstance().facebookCount == 4) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n4));
        }
        if (GlobalApplication.getInstance().facebookCount == 5) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n5));
        }
        if (GlobalApplication.getInstance().facebookCount > 5) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getDrawable(R.mipmap.facebook_icon_n5_mais));
        }
    }
    private void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
    /**
     * Does nothing when the package manager returns no launch intent for the package, for example
     * when it is not installed.
     */
    public void OpenWhats(View v){
        Intent launch = ChatMessagesScreen.this.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        if (launch != null) {
            startActivity(launch);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_messages_screen);
        String whats = getResources().getString(R.string.open_whats);
        ((Button) findViewById(R.id.btnGetMoreResults)).setText(whats);
        setFullScreen();
        ((RelativeLayout) findViewById(R.id.Footer)).getLayoutParams().height = NavigationBarHeight.getNavigationBarHeight();
        // The footer was just sized to the navigation bar height because this flag lets the layout
        // extend under the system bars.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        // Shows the counts as MainScreen last left them; this screen never recomputes them.
        updateCountIcons();
        Bundle extras = getIntent().getExtras();
        // Stays null when the intent has no extras, and is passed on to the lookups unchanged.
        String JidKey = null;

        if (extras != null) {
            JidKey = extras.getString("keyJid");
        }

        WhatsappRealmDB whatsappRealmDB = new WhatsappRealmDB();

        Message message = whatsappRealmDB.getConversation(JidKey).getMessage();

        // Only the last 50 messages of the conversation are shown
        int desiredMessageListSize = 50;

        // Personal chats show the contact name in the header and only message bodies below. Group
        // chats show the message body in the header and a sender name on each bubble.
        if(message.isPersonal()) {

            if (message.getParticipant() != null) {
                ((TextView) findViewById(R.id.SemNotificacao)).setText(message.getParticipant());
            } else {
                ((TextView) findViewById(R.id.SemNotificacao)).setText(message.getPushName());
            }
            // Keeps only the newest desiredMessageListSize entries. With 120 messages the loop
            // starts at 70 and shows 70..119. With exactly 50 it starts at 0, and with 30 all are
            // shown.
            int startingMessage = 0;
            if (message.queryByRemoteJid(JidKey).size() >= desiredMessageListSize) {
                startingMessage = message.queryByRemoteJid(JidKey).size() - desiredMessageListSize;
            }
            for (int i = startingMessage; i < message.queryByRemoteJid(JidKey).size(); i++) {
                String messageBody = message.queryByRemoteJid(JidKey).get(i).getMediaType();

                ConversationMessageView conversationMessageView = new ConversationMessageView();
                conversationMessageView.getMessageView().setText(messageBody);

                ((LinearLayout) findViewById(R.id.ListOf_Messages)).addView(conversationMessageView.getRootView());
            }
        }
        else {

            ((TextView) findViewById(R.id.SemNotificacao)).setText(message.getMessageBody());
            int startingMessage = 0;
            if (message.queryByRemoteJid(JidKey).size() >= desiredMessageListSize) {
                startingMessage = message.queryByRemoteJid(JidKey).size() - desiredMessageListSize;
            }
            for (int i = startingMessage; i < message.queryByRemoteJid(JidKey).size(); i++) {
                // The sender name falls back to the push name when the participant is null.
                String person =message.queryByRemoteJid(JidKey).get(i).getParticipant()!=null? message.queryByRemoteJid(JidKey).get(i).getParticipant():message.queryByRemoteJid(JidKey).get(i).getPushName();
                String messageBody = message.queryByRemoteJid(JidKey).get(i).getMediaType();

                GroupMessageView groupMessageView = new GroupMessageView();
                groupMessageView.getSenderView().setText(person);
                groupMessageView.getMessageView().setText(messageBody);

                ((LinearLayout) findViewById(R.id.ListOf_Messages)).addView(groupMessageView.getRootView());
            }
        }

        final ScrollView sv = (ScrollView) findViewById(R.id.ScrollMessages);
        // Posting defers the scroll until the added views have been laid out. Scrolling right away
        // would use the old content height and stop short of the last message.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
    /**
     * The screen finishes whenever it leaves the foreground, so re-entry always rebuilds it from a
     * fresh intent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
