// Stands in for io.realm.RealmList: the list type of to-many fields of the models (a plain list here).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
