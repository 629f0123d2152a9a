/*
 * Keeps an on/off flag in Realm as FlagSetting rows. enableAll sets every stored row to true
 * inside one write transaction, creating a single true row when none exists, and isAnyEnabled
 * reads the flag back from the stored rows.
 */
package valterix.notifikz.models;

import io.realm.FlagSettingRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * Model for one Boolean flag. getEnabled and setEnabled only delegate to realmGet$enabled() and
 * realmSet$enabled(Boolean).
 */
public class FlagSetting extends RealmObject implements FlagSettingRealmProxyInterface {

    /*
    Uso para guardar se a flag está ligado
     */


    private Boolean enabled;

    @Override
    public Boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(Boolean enabled) {
        realmSet$enabled(enabled);
    }

    public Boolean getEnabled() {
        return realmGet$enabled();
    }

    /**
     * The transaction opens before the query so that creating the missing row and updating
     * existing rows commit together.
     */
    public void enableAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<FlagSetting> flags = realm.where(FlagSetting.class).findAll();
        if (flags.size() == 0)
            realm.createObject(FlagSetting.class).setEnabled(true);
        for (int i = 0; i < flags.size(); i++)
            flags.get(i).setEnabled(true);
        realm.commitTransaction();

    }


    /*Apenas lê a primeira entrada*/
    public Boolean isAnyEnabled() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FlagSetting> flags = realm.where(FlagSetting.class).findAll();
        if (flags.size() != 0) {
            // Returns the stored Boolean as is, so a row whose enabled was never set gives null
            // rather than false.
            return flags.get(0).getEnabled();
        } else {
            // With no rows stored, the flag counts as off.
            return false;
        }
    }
}
