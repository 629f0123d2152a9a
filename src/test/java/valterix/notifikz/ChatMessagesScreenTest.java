package valterix.notifikz;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import valterix.notifikz.Honkz.NotificationsPackage.NotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagesScreenTest {

    private NotificationService service;

    @Before
    public void connect() {
        service = StartApp.connect();
    }

    private void post(String tag, String title, String text) {
        StartApp.post(service, "com.whatsapp", tag, title, text);
    }

    /** Taps the main screen's first conversation and opens the screen that the tap asks for. */
    private ChatMessagesScreen openFirstConversation() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        ((ViewGroup) main.findViewById(R.id.ChatListMessages)).getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMessagesScreen.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ChatMessagesScreen.class, opened).setup().get();
    }

    private static String text(ChatMessagesScreen screen, int bubble, int id) {
        ViewGroup bubbles = screen.findViewById(R.id.ListOf_Messages);
        return ((TextView) bubbles.getChildAt(bubble).findViewById(id)).getText().toString();
    }

    private static String header(ChatMessagesScreen screen) {
        return ((TextView) screen.findViewById(R.id.SemNotificacao)).getText().toString();
    }

    private static int bubbles(ChatMessagesScreen screen) {
        return ((ViewGroup) screen.findViewById(R.id.ListOf_Messages)).getChildCount();
    }

    @Test
    public void aPersonalChatShowsTheContactAndTheBodies() {
        post(CaptureTest.DANIEL, "Daniel", "Hi");
        post(CaptureTest.DANIEL, "Daniel", "Are you there?");

        ChatMessagesScreen chat = openFirstConversation();

        assertEquals("Daniel", header(chat));
        assertEquals(2, bubbles(chat));
        assertEquals("Hi", text(chat, 0, R.id.Message));
        assertEquals("Are you there?", text(chat, 1, R.id.Message));
    }

    @Test
    public void aGroupChatShowsTheGroupAndASenderOnEachBubble() {
        post(CaptureTest.FAMILY, "Sam @ Family", "Dinner?");
        post(CaptureTest.FAMILY, "5551234 @ Family", "Yes");

        ChatMessagesScreen chat = openFirstConversation();

        assertEquals("Family", header(chat));
        assertEquals("Sam", text(chat, 0, R.id.PersonSender));
        assertEquals("Dinner?", text(chat, 0, R.id.Message));
        assertEquals("5551234", text(chat, 1, R.id.PersonSender));
    }

    @Test
    public void onlyTheNewestFiftyMessagesAreShown() {
        for (int i = 0; i < 52; i++) {
            post(CaptureTest.DANIEL, "Daniel", "message " + i);
        }

        ChatMessagesScreen chat = openFirstConversation();

        assertEquals(50, bubbles(chat));
        assertEquals("message 2", text(chat, 0, R.id.Message));
        assertEquals("message 51", text(chat, 49, R.id.Message));
    }

    @Test
    public void openWhatsStartsWhatsappOnlyWhenItIsInstalled() throws Exception {
        post(CaptureTest.DANIEL, "Daniel", "Hi");
        ChatMessagesScreen chat = openFirstConversation();

        chat.findViewById(R.id.btnGetMoreResults).performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsapp, launcher);
        chat.findViewById(R.id.btnGetMoreResults).performClick();

        assertEquals(whatsapp, shadowOf(chat).getNextStartedActivity().getComponent());
    }
}
