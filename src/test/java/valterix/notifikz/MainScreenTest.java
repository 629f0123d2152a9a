package valterix.notifikz;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import valterix.notifikz.Honkz.NotificationsPackage.NotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationService service;

    @Before
    public void connect() {
        service = StartApp.connect();
    }

    private void post(String packageName, String tag, String title, String text) {
        StartApp.post(service, packageName, tag, title, text);
    }

    private MainScreen launch() {
        return Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The colour of a background: the placeholder images are solid, one colour each. */
    private static int colour(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    private int colour(int mipmap) {
        return colour(app.getDrawable(mipmap));
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void facebookAndInstagramNotificationsShowAsRowsWithTheirIcons() {
        post("com.facebook.katana", null, "Ana Souza", "commented on your photo");
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF00FF00);
        StartApp.post(service, "com.instagram.android", null, new Notification.Builder(service)
                .setContentTitle("carla.m").setContentText("started following you").setLargeIcon(photo));
        post("com.google.android.gm", null, "Inbox", "not shown");

        ViewGroup rows = launch().findViewById(R.id.ListOf_SimpleNotificatons);

        assertEquals(2, rows.getChildCount());
        View facebook = rows.getChildAt(0);
        assertEquals("Ana Souza", text(facebook, R.id.Titulo));
        assertEquals("commented on your photo", text(facebook, R.id.SemNotificacao));
        assertEquals(colour(R.mipmap.facebook_icon), colour(facebook.findViewById(R.id.IconNotification).getBackground()));
        assertEquals(colour(R.mipmap.facebook_icon),
                colour(facebook.findViewById(R.id.notification_simple_Photo).getBackground()));
        View instagram = rows.getChildAt(1);
        assertEquals("carla.m", text(instagram, R.id.Titulo));
        assertEquals(colour(R.mipmap.instagram_icon), colour(instagram.findViewById(R.id.IconNotification).getBackground()));
        assertEquals(0xFF00FF00, colour(instagram.findViewById(R.id.notification_simple_Photo).getBackground()));
    }

    @Test
    public void eachCountUpToFiveHasItsOwnBadgeAndMoreShareOne() {
        int[] facebook = {R.mipmap.facebook_icon_n0, R.mipmap.facebook_icon_n1, R.mipmap.facebook_icon_n2,
                R.mipmap.facebook_icon_n3, R.mipmap.facebook_icon_n4, R.mipmap.facebook_icon_n5,
                R.mipmap.facebook_icon_n5_mais, R.mipmap.facebook_icon_n5_mais};
        int[] instagram = {R.mipmap.instagram_icon_n0, R.mipmap.instagram_icon_n1, R.mipmap.instagram_icon_n2,
                R.mipmap.instagram_icon_n3, R.mipmap.instagram_icon_n4, R.mipmap.instagram_icon_n5,
                R.mipmap.instagram_icon_n5_mais, R.mipmap.instagram_icon_n5_mais};
        MainScreen screen = launch();
        for (int count = 0; count < facebook.length; count++) {
            if (count > 0) {
                post("com.facebook.katana", null, "friend " + count, "liked your post");
                post("com.instagram.android", null, "follower " + count, "liked your photo");
                screen.refreshNotifications();
            }
            assertEquals(colour(facebook[count]), colour(screen.findViewById(R.id.FaceCountInterface).getBackground()));
            assertEquals(colour(instagram[count]), colour(screen.findViewById(R.id.InstaCountInterface).getBackground()));
        }
    }

    @Test
    public void whatsappConversationsShowWithTheirNamesCountsAndAgesNewestFirst() {
        post("com.whatsapp", CaptureTest.DANIEL, "Daniel", "Hi");
        StartApp.post(service, "com.whatsapp", CaptureTest.DANIEL, new Notification.Builder(service)
                .setContentTitle("Daniel").setContentText("Are you there?"), System.currentTimeMillis() - Duration.ofMinutes(90).toMillis());
        post("com.whatsapp", CaptureTest.FAMILY, "Erica @ Family", "Dinner?");

        ViewGroup chats = launch().findViewById(R.id.ChatListMessages);

        assertEquals(2, chats.getChildCount());
        assertEquals("Family", text(chats.getChildAt(0), R.id.Name_user));
        assertEquals("1 messages", text(chats.getChildAt(0), R.id.user_info));
        assertEquals("Daniel", text(chats.getChildAt(1), R.id.Name_user));
        assertEquals("2 messages", text(chats.getChildAt(1), R.id.user_info));
        assertEquals("90 min", text(chats.getChildAt(1), R.id.user_tempo_utima_msg));
    }

    @Test
    public void theRefreshButtonReloadsTheScreen() {
        MainScreen screen = launch();
        post("com.facebook.katana", null, "Ana Souza", "commented on your photo");
        ViewGroup rows = screen.findViewById(R.id.ListOf_SimpleNotificatons);
        assertEquals(0, rows.getChildCount());

        click(screen.getWindow().getDecorView(), "Refresh");

        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void tappingARowOpensWhatTheNotificationOpens() {
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent("open.the.post"), 0);
        StartApp.post(service, "com.facebook.katana", null, new Notification.Builder(service)
                .setContentTitle("Ana Souza").setContentText("commented on your photo").setContentIntent(open));
        ViewGroup rows = launch().findViewById(R.id.ListOf_SimpleNotificatons);
        shadowOf(app).clearNextStartedActivities();

        rows.getChildAt(0).performClick();

        assertEquals("open.the.post", shadowOf(app).getNextStartedActivity().getAction());
    }

    private void setListenerRunning(boolean running) {
        ActivityManager.RunningServiceInfo listener = new ActivityManager.RunningServiceInfo();
        listener.service = new ComponentName(app, NotificationService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(listener) : new ArrayList<ActivityManager.RunningServiceInfo>());
    }

    /**
     * Launches the screen with one row, so that the reload overlay shows, then pauses it, so that the
     * listener's broadcast does not reload it, and posts one more.
     */
    private MainScreen launchWithOverlay() {
        post("com.facebook.katana", null, "Ana Souza", "commented on your photo");
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().pause().get();
        post("com.facebook.katana", null, "Bruno Lima", "likes your post");
        shadowOf(screen.getMainLooper()).idle();
        return screen;
    }

    private static void tapOverlay(MainScreen screen) {
        ViewGroup frame = screen.findViewById(R.id.NoNotificationFrame);
        frame.getChildAt(frame.getChildCount() - 1).performClick();
    }

    @Test
    public void withTheListenerRunningATapOnTheOverlayReloadsAtOnce() {
        setListenerRunning(true);
        MainScreen screen = launchWithOverlay();

        tapOverlay(screen);

        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.ListOf_SimpleNotificatons)).getChildCount());
    }

    @Test
    public void withTheListenerDownATapFlashesItAndReloadsWhenItIsBack() {
        setListenerRunning(false);
        MainScreen screen = launchWithOverlay();
        ViewGroup rows = screen.findViewById(R.id.ListOf_SimpleNotificatons);

        tapOverlay(screen);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, NotificationService.class)));
        assertEquals(1, rows.getChildCount());
        setListenerRunning(true);
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(2, rows.getChildCount());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void withTheListenerStillDownAfterTheFlashARelaunchIsScheduled() {
        setListenerRunning(false);
        MainScreen screen = launchWithOverlay();

        tapOverlay(screen);
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
