/*
 * Drives the app's notification listener under Robolectric and captures the main screen that
 * results. connect() must run first, because the posting helpers take the service it returns.
 * Every post overload funnels into the last one, which numbers the notification from a shared
 * counter, registers it as active on the service's shadow and only then delivers it through
 * onNotificationPosted. start() posts every line of the input file, in file order, before it
 * builds MainScreen, so the screen is created with all posts already delivered. The screen is then
 * printed by a depth-first walk and drawn at a fixed 480 by 800 pixel size.
 */
package valterix.notifikz;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import valterix.notifikz.Honkz.NotificationsPackage.NotificationService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's host here. It does the system's part and no more: it connects
 * NotificationService, posts to it the notifications listed in the file that -Dnotifications names
 * (one a line: package, tag, title and text, tab-separated), launches MainScreen, prints the texts
 * that the screen shows and writes a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Shared by every post in the run and never reset; the pre-increment in post makes the first
     * id 1, so the ids stay distinct within the run.
     */
    private static int lastId;

    /** Binds the listener as the system does. */
    static NotificationService connect() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onListenerConnected();
        return service;
    }

    static StatusBarNotification post(NotificationService service, String packageName, String tag, String title, String text) {
        // Builds a notification with only a title and text, which the overloads below complete and
        // stamp with the current time.
        return post(service, packageName, tag, new Notification.Builder(service).setContentTitle(title).setContentText(text));
    }

    static StatusBarNotification post(NotificationService service, String packageName, String tag, Notification.Builder builder) {
        return post(service, packageName, tag, builder, System.currentTimeMillis());
    }

    /** Posts a notification to the listener as the system does. */
    static StatusBarNotification post(NotificationService service, String packageName, String tag, Notification.Builder builder,
            long postTime) {
        // Uses the package name as both the package and the op package, with uid and pid 0, no
        // override key and the current user; the small icon set here replaces any icon the
        // caller's builder had.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, ++lastId, tag, 0, 0,
                builder.setSmallIcon(R.mipmap.facebook_icon).build(), Process.myUserHandle(), null, postTime);
        // Made active before the callback, so any lookup of active notifications that
        // onNotificationPosted makes already finds this one.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        return sbn;
    }

    @Test
    public void start() throws Exception {
        NotificationService service = connect();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("notifications", "notifications.tsv")))) {
            // The -1 limit keeps trailing empty fields: pkg, tab, tab, Hi, tab gives four fields,
            // an empty tag (posted as null) and empty text; a line with fewer than four fields, an
            // empty line included, throws ArrayIndexOutOfBoundsException.
            String[] fields = line.split("\t", -1);
            post(service, fields[0], fields[1].isEmpty() ? null : fields[1], fields[2], fields[3]);
        }

        // Built after all posts, with setup() taking the activity through creation to resume, so
        // its first display already reflects them.
        View screen = Robolectric.buildActivity(MainScreen.class).setup().get().getWindow().getDecorView();
        // Printed before layout, because isShown depends on the visibility of the view and its
        // ancestors, not on their size.
        printTexts(screen);
        // EXACTLY forces 480 by 800 pixels whatever the content asks for, matching the bitmap
        // below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Drawing relies on the measure and layout above; without them the views would have zero
        // size and nothing would be painted.
        screen.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/main-screen.png");
    }

    /**
     * Walks depth first, parent before children; a TextView is printed only when isShown holds,
     * that is when it and every ancestor are VISIBLE and it is attached to a window.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
