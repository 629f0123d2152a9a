package valterix.notifikz.models;

import io.realm.l;
import io.realm.n;
import io.realm.u;
import io.realm.w;

/**
 * Key/value model. saveParameter inserts only when no entry matches the name, and otherwise
 * updates the entry it found.
 */
public class ParameterEntry extends u implements l {

    private String parameter;
    private String value;

    @Override
    public String a() {
        return parameter;
    }

    @Override
    public void a(String parameter) {
        this.parameter = parameter;
    }

    public void saveParameter(String parameter, String value) {
        if (findParameter(parameter) != null)
            updateParameter(parameter, value);
        else
            insertParameter(parameter, value);

    }

    @Override
    public String b() {
        return value;
    }

    @Override
    public void b(String value) {
        this.value = value;
    }

    public void setParameter(String parameter) {
        a(parameter);
    }

    private void insertParameter(String parameter, String value) {
        // Refuses to insert when the name already has a non-null value, so this path never adds a
        // second valued entry for one name.
        if (findValue(parameter) != null)
            throw new UnsupportedOperationException();
        else {
            n realm = n.k();
            realm.b();
            ParameterEntry parameterEntry = realm.a(ParameterEntry.class);
            parameterEntry.setParameter(parameter);
            parameterEntry.assignValue(value);
            realm.c();

        }
    }

    public String findValue(String parameter) {
        ParameterEntry parameterEntry = findParameter(parameter);
        if (parameterEntry != null) {
            return parameterEntry.getValue();
        } else {
            return null;
        }
    }

    private String getValue() {
        return b();
    }

    /**
     * Expects an existing entry. saveParameter calls this only after findParameter returned
     * non-null.
     */
    private ParameterEntry updateParameter(String parameter, String value) {
        n realm = n.k();
        ParameterEntry parameterEntry = findParameter(parameter);
        realm.b();
        parameterEntry.assignValue(value);
        ParameterEntry parameterEntry1 = realm.a(parameterEntry);
        realm.c();
        return parameterEntry1;
    }


    private void assignValue(String value) {
        b(value);
    }

    /**
     * Any exception while taking the result becomes null, so callers cannot tell a failed lookup
     * from a missing entry.
     */
    private ParameterEntry findParameter(String parameter) {
        n realm = n.k();
        w<ParameterEntry> results = realm.b(ParameterEntry.class).b("parameter", parameter).b();
        try {

            return results.b();
        } catch (Exception e) {
            return null;
        }
    }

}
