package valterix.notifikz;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valterix.notifikz.models.ParameterEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();

    @Test
    public void userUuidIsMadeOnceAndStoredForLaterStarts() {
        String uuid = GlobalApplication.getUserUuid();
        assertNotNull(uuid);
        assertEquals(uuid, new ParameterEntry().findValue("UserUUID"));

        app.onCreate();

        assertEquals(uuid, GlobalApplication.getUserUuid());
    }

    @Test
    public void listenerSettingsOpenOnlyWhileAccessIsMissing() {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, opened.getAction());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "valterix.notifikz/valterix.notifikz.Honkz.NotificationsPackage.NotificationService");
        app.onCreate();

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
