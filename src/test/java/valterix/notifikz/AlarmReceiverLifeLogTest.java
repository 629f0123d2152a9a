package valterix.notifikz;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverLifeLogTest {

    @Test
    public void theAlarmStartsLifeLogService() {
        Application app = RuntimeEnvironment.getApplication();

        new AlarmReceiverLifeLog().onReceive(app, new Intent());

        assertEquals(LifeLogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
