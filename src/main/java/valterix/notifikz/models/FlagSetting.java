package valterix.notifikz.models;

import io.realm.g;
import io.realm.n;
import io.realm.u;
import io.realm.w;

/**
 * Model for one Boolean flag. getEnabled and setEnabled only delegate to a() and a(Boolean).
 */
public class FlagSetting extends u implements g {

    /*
    Uso para guardar se a flag está ligado
     */


    private Boolean enabled;

    @Override
    public Boolean a() {
        return enabled;
    }

    @Override
    public void a(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(Boolean enabled) {
        a(enabled);
    }

    public Boolean getEnabled() {
        return a();
    }

    public void enableAll() {
        n realm = n.k();
        realm.b();
        w<FlagSetting> flags = realm.b(FlagSetting.class).b();
        if (flags.size() == 0)
            realm.a(FlagSetting.class).setEnabled(true);
        for (int i = 0; i < flags.size(); i++)
            flags.a(i).setEnabled(true);
        realm.c();

    }


    /*Apenas lê a primeira entrada*/
    public Boolean isAnyEnabled() {
        n realm = n.k();
        w<FlagSetting> flags = realm.b(FlagSetting.class).b();
        // No rows gives false. Otherwise the first row's value is returned as stored, so null is
        // possible.
        if (flags.size() != 0) {
            return flags.a(0).getEnabled();
        } else {
            return false;
        }
    }
}
