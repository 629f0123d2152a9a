package valterix.notifikz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import valterix.notifikz.models.FlagSetting;
import valterix.notifikz.models.ParameterEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FlagAndParameterTest {

    @Test
    public void noStoredFlagMeansNoneIsEnabledUntilEnableAllWhichEnablesAStoredOne() {
        FlagSetting flags = new FlagSetting();
        assertFalse(flags.isAnyEnabled());

        flags.enableAll();
        assertTrue(flags.isAnyEnabled());

        Realm.getDefaultInstance().beginTransaction();
        Realm.getDefaultInstance().where(FlagSetting.class).findAll().first().setEnabled(false);
        Realm.getDefaultInstance().commitTransaction();
        assertFalse(flags.isAnyEnabled());
        flags.enableAll();

        assertTrue(flags.isAnyEnabled());
    }

    @Test
    public void savingAStoredParameterUpdatesItsOneEntry() {
        ParameterEntry parameters = new ParameterEntry();
        parameters.saveParameter("Theme", "dark");

        parameters.saveParameter("Theme", "light");

        assertEquals("light", parameters.findValue("Theme"));
        assertEquals(1, Realm.getDefaultInstance().where(ParameterEntry.class).equalTo("parameter", "Theme").count());
    }
}
