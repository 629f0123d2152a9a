package valterix.notifikz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import valterix.notifikz.Honkz.NotificationsPackage.NotificationItem;
import valterix.notifikz.Honkz.NotificationsPackage.NotificationState;
import valterix.notifikz.display.IconConverter;
import valterix.notifikz.display.NavigationBarHeight;
import valterix.notifikz.models.Conversation;
import valterix.notifikz.models.Message;
import valterix.notifikz.models.WhatsappRealmDB;
import valterix.notifikz.analytics.TrackingLogger;
import valterix.notifikz.views.SimpleNotificationView;
import valterix.notifikz.views.UserNotificationView;
import valterix.notifikz.views.screens.ChatListHelper;
import valterix.notifikz.views.screens.NoNotificationWarning;
import valterix.notifikz.views.screens.SimpleNotificationListHelper;
import valterix.notifikz.views.screens.SplashScreenHelper;

/**
 * Home screen listing Facebook and Instagram notifications and stored chat conversations. It is
 * refreshed on create, on resume and on local update broadcasts.
 */
public class MainScreen extends AppCompatActivity {
    private LocalBroadcastManager broadcastManager;

    private void addChatItem(final String name, String info, String lastMessageTime, final Conversation conversation) {

        UserNotificationView userNotificationView = new UserNotificationView();
        userNotificationView.getNameView().setText(name);
        userNotificationView.getInfoView().setText(info);
        userNotificationView.getLastMessageView().setText(lastMessageTime);
        userNotificationView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("ContactName", name);
                TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "Click on (chat_notification_main_unity_user)", properties);

                Intent i = new Intent(getApplicationContext(), ChatMessagesScreen.class);
                Bundle bundle = new Bundle();
                // ChatMessagesScreen reads this same key, so the two names must stay identical.
                bundle.putString("keyJid", conversation.getRemoteJid());
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        ((LinearLayout) findViewById(R.id.ChatListMessages)).addView(userNotificationView.getRootView());
    }

    private void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void loadSimpleNotifications() {
        List<NotificationItem> notificationsList = new ArrayList<>();
        List<NotificationItem> activeNotifications = NotificationState.getInstance().getActiveNotifications();
        // This is the same full list as activeNotifications. Click handlers capture it and look
        // the item up by its index in that list at click time.
        final List<NotificationItem> simpleNotifications = NotificationState.getInstance().getActiveNotifications();

        // Reset before the loop so each refresh recounts from scratch; the badge images below
        // depend on these totals.
        GlobalApplication.getInstance().facebookCount = 0;
        GlobalApplication.getInstance().instagramCount = 0;

        SimpleNotificationListHelper.clearSimpleNotifications(this);
        if (activeNotifications != null) {
            for (int i = 0; i < activeNotifications.size(); i++) {
                // Matching uses contains, not equals, so any package name holding this text is
                // counted as Facebook.
                if (activeNotifications.get(i).getPackageName().contains("com.facebook.katana")) {

                    SimpleNotificationView simpleNotificationView = new SimpleNotificationView();
                    simpleNotificationView.getTitleView().setText(activeNotifications.get(i).getTitle());
                    simpleNotificationView.getEmptyView().setText(activeNotifications.get(i).getText());

                    if (activeNotifications.get(i).getLargeIcon() == null) {
                        simpleNotificationView.getPhotoView().setBackground(IconConverter.toBackground(getResources().getDrawable(R.mipmap.facebook_icon)));
                    } else {
                        simpleNotificationView.getPhotoView().setBackground(IconConverter.toBackground(activeNotifications.get(i).getLargeIcon()));
                    }
                    simpleNotificationView.getIconView().setBackground(getResources().getDrawable(R.mipmap.facebook_icon));

                    // A final copy of i for the listener. It indexes the full active list, not the
                    // position among the shown rows.
                    final int index = i;
                    simpleNotificationView.getRootView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> properties = new HashMap<>();
                            String packageName = "com.facebook.katana";
                            properties.put("PackageName", packageName);
                            TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "Click on (notification_simple)", properties);

                            simpleNotifications.get(index).sendContentIntent();
                        }
                    });

                    NoNotificationWarning.showNoNotificationView(this);

                    ((LinearLayout) findViewById(R.id.ListOf_SimpleNotificatons)).addView(simpleNotificationView.getRootView());
                    GlobalApplication.getInstance().facebookCount++;

                }

                if (activeNotifications.get(i).getPackageName().contains("com.instagram.android")) {

                    SimpleNotificationView simpleNotificationView = new SimpleNotificationView();
                    simpleNotificationView.getTitleView().setText(activeNotifications.get(i).getTitle());
                    simpleNotificationView.getEmptyView().setText(activeNotifications.get(i).getText());

                    if (activeNotifications.get(i).getLargeIcon() == null) {
                        simpleNotificationView.getPhotoView().setBackground(IconConverter.toBackground(getResources().getDrawable(R.mipmap.instagram_icon)));
                    } else {
                        simpleNotificationView.getPhotoView().setBackground(IconConverter.toBackground(activeNotifications.get(i).getLargeIcon()));
                    }
                    simpleNotificationView.getIconView().setBackground(getResources().getDrawable(R.mipmap.instagram_icon));

                    final int index = i;
                    simpleNotificationView.getRootView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> properties = new HashMap<>();
                            String packageName = "com.instagram.android";
                            properties.put("PackageName", packageName);
                            TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "Click on (notification_simple)", properties);

                            simpleNotifications.get(index).sendContentIntent();
                        }
                    });

                    NoNotificationWarning.showNoNotificationView(this);

                    ((LinearLayout) findViewById(R.id.ListOf_SimpleNotificatons)).addView(simpleNotificationView.getRootView());

                    GlobalApplication.getInstance().instagramCount++;
                }
            }
            // Marked only when a list was returned, even if it held no Facebook or Instagram
            // items.
            SimpleNotificationListHelper.setListCleared(true);
        }
        SplashScreenHelper.hideSplash(this);

        // Same thresholds as ChatMessagesScreen: an image for each count from 0 to 5, and one
        // shared image above 5.
        if (GlobalApplication.getInstance().instagramCount == 0) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n0));
            }
        if (GlobalApplication.getInstance().instagramCount == 1) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n1));
        }
        if (GlobalApplication.getInstance().instagramCount == 2) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n2));
        }
        if (GlobalApplication.getInstance().instagramCount == 3) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n3));
        }
        if (GlobalApplication.getInstance().instagramCount == 4) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n4));
        }
        if (GlobalApplication.getInstance().instagramCount == 5) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n5));
        }
        if (GlobalApplication.getInstance().instagramCount > 5) {
            ((ImageView) findViewById(R.id.InstaCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.instagram_icon_n5_mais));
        }
        if (GlobalApplication.getInstance().facebookCount == 0) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n0));
        }
        if (GlobalApplication.getInstance().facebookCount == 1) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n1));
        }
        if (GlobalApplication.getInstance().facebookCount == 2) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n2));
        }
        if (GlobalApplication.getInstance().facebookCount == 3) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n3));
        }
        if (GlobalApplication.getInstance().facebookCount == 4) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n4));
        }
        if (GlobalApplication.getInstance().facebookCount == 5) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n5));
        }
        if (GlobalApplication.getInstance().facebookCount > 5) {
            ((ImageView) findViewById(R.id.FaceCountInterface)).
                    setBackground(GlobalApplication.getInstance().getResources().getDrawable(R.mipmap.facebook_icon_n5_mais));
        }

    }

    /**
     * Bound as a click handler, so it stays public with a single View parameter.
     */
    public void CustomFilter(View v) {
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "CustomFilter(View v)", null);
        Intent intent = new Intent(MainScreen.this, CustomFilter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void refreshAll() {
        // Removes the warning before reloading; both loaders show it again themselves.
        NoNotificationWarning.removeNoNotificationView(this);
        refreshNotifications();
    }

    public void loadChatNotifications() {
        WhatsappRealmDB whatsappRealmDB = new WhatsappRealmDB();
        RealmResults<Conversation> conversations = whatsappRealmDB.getConversations();
        ChatListHelper.clearMessages(this);
        for (int i = 0; i < conversations.size(); i++) {
            if(i == 0){
                NoNotificationWarning.showNoNotificationView(this);
            }
            Conversation conversation = conversations.get(i);
            Message message = conversations.get(i).getMessage();
            if(message.isPersonal()) {
                String name = message.getParticipant();
                Long messageCount = conversation.countMessages();
                long timeElapsed = Calendar.getInstance().getTime().getTime() - conversation.getTimestamp().getTime();
                String timeString = TimeUnit.MILLISECONDS.toMinutes(timeElapsed) + "";
                String messages = getResources().getString(R.string.notification_messages);
                String minutes = getResources().getString(R.string.notification_messages_min);
                addChatItem(name,messageCount.toString() + " " + messages, timeString + " " + minutes, conversation);
            }else {
                String name = message.getMessageBody();
                Long messageCount = conversation.countMessages();
                long timeElapsed = Calendar.getInstance().getTime().getTime() - conversation.getTimestamp().getTime();
                String timeString = TimeUnit.MILLISECONDS.toMinutes(timeElapsed) + "";
                String messages = getResources().getString(R.string.notification_messages);
                String minutes = getResources().getString(R.string.notification_messages_min);
                addChatItem(name, messageCount.toString() + " " + messages, timeString + " " + minutes, conversation);
            }
        }
    }

    /**
     * Simple notifications load first so the counters are set before the splash is hidden. This
     * method always returns true.
     */
    public boolean refreshNotifications() {
        loadSimpleNotifications();
       loadChatNotifications();
        ChatListHelper.setListCleared(true);
        SplashScreenHelper.hideSplash(this);
        return true;
    }

    /**
     * Registered only between onResume and onPause. It refreshes only when EXTRA_TEXT contains
     * "UpdateNotifications".
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra(Intent.EXTRA_TEXT);
            if(message.contains("UpdateNotifications")){
                refreshNotifications();
            }
        }
    };

    /**
     * Bound as a click handler so it keeps its View parameter.
     */
    public void myMethod(View v) {
        refreshNotifications();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onBackPressed()", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        if (getIntent().getExtras() != null) {
            // getBoolean returns false when the key is absent, so only an explicit true is
            // tracked.
            boolean throughNotification = getIntent().getExtras().getBoolean("AtravesDaNotificacao");
            if (throughNotification) {
                TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "MainScreen Load through click at Notification", null);
            }
        }

        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onCreate(Bundle savedInstanceState)", null);

        SplashScreenHelper.showSplash(this);

        setFullScreen();
        ((RelativeLayout) findViewById(R.id.Footer)).getLayoutParams().height = NavigationBarHeight.getNavigationBarHeight();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );

        refreshAll();

        // Assigned here because onResume and onPause use it, and the lifecycle always runs
        // onCreate before them.
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onDestroy()", null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onLowMemory()", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onPause()", null);
        // Paired with registration in onResume, so update broadcasts arrive only while this screen
        // is in the foreground.
        broadcastManager.unregisterReceiver(notificationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onResume()", null);
        broadcastManager.registerReceiver(notificationReceiver, new IntentFilter("developer.study.jam.example"));
        // Reloads here because broadcasts sent while paused were missed while the receiver was
        // unregistered.
        refreshAll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TrackingLogger.trackEvent("public class MainScreen extends AppCompatActivity", "MainScreen", "onStop()", null);
    }
}
