package valterix.notifikz.models;

import io.realm.u;
import io.realm.z;

/**
 * Model holding one name. a() reads it and a(String) sets it.
 */
public class Label extends u implements z {


    private String name;


    @Override
    public  String a(){
        return name;
    }

    @Override
    public void a(String name) {
        this.name=name;
    }
}
