/*
 * Keeps string settings in Realm as parameter/value rows. saveParameter looks the name up with
 * findParameter. It then either rewrites the value of the found row in updateParameter or creates
 * a new row in insertParameter, each inside its own write transaction. findValue reads a value
 * back through the same lookup. The instance methods all open the default Realm themselves, so the
 * object they are called on only serves as an entry point.
 */
package valterix.notifikz.models;

import io.realm.ParameterEntryRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class ParameterEntry extends RealmObject implements ParameterEntryRealmProxyInterface {

    private String parameter;
    private String value;

    @Override
    public String realmGet$parameter() {
        return parameter;
    }

    @Override
    public void realmSet$parameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * This is an upsert keyed on the lookup in findParameter, so saving the same name twice
     * changes one row instead of adding a second.
     */
    public void saveParameter(String parameter, String value) {
        if (findParameter(parameter) != null)
            updateParameter(parameter, value);
        else
            insertParameter(parameter, value);

    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    public void setParameter(String parameter) {
        realmSet$parameter(parameter);
    }

    private void insertParameter(String parameter, String value) {
        if (findValue(parameter) != null)
            throw new UnsupportedOperationException();
        else {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            ParameterEntry parameterEntry = realm.createObject(ParameterEntry.class);
            parameterEntry.setParameter(parameter);
            parameterEntry.assignValue(value);
            realm.commitTransaction();

        }
    }

    /**
     * A null result means either that no row matches or that the matching row holds a null value.
     */
    public String findValue(String parameter) {
        ParameterEntry parameterEntry = findParameter(parameter);
        if (parameterEntry != null) {
            return parameterEntry.getValue();
        } else {
            return null;
        }
    }

    private String getValue() {
        return realmGet$value();
    }

    /**
     * The row is found before the transaction opens and its value is changed inside it. The object
     * returned is the result of copyToRealm.
     */
    private ParameterEntry updateParameter(String parameter, String value) {
        Realm realm = Realm.getDefaultInstance();
        ParameterEntry parameterEntry = findParameter(parameter);
        realm.beginTransaction();
        parameterEntry.assignValue(value);
        ParameterEntry parameterEntry1 = realm.copyToRealm(parameterEntry);
        realm.commitTransaction();
        return parameterEntry1;
    }


    private void assignValue(String value) {
        realmSet$value(value);
    }

    /**
     * Matching is by substring and the first hit wins, so looking up mode also finds a row named
     * darkmode. Any exception from the lookup, such as first() on empty results, becomes null.
     */
    private ParameterEntry findParameter(String parameter) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ParameterEntry> results = realm.where(ParameterEntry.class).contains("parameter", parameter).findAll();
        try {

            return results.first();
        } catch (Exception e) {
            return null;
        }
    }

}
