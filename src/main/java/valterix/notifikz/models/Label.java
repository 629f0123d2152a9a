package valterix.notifikz.models;

import io.realm.LabelRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Model holding one name. realmGet$name() reads it and realmSet$name(String) sets it.
 */
public class Label extends RealmObject implements LabelRealmProxyInterface {


    private String name;


    @Override
    public  String realmGet$name(){
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name=name;
    }
}
