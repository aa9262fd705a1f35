package com.realmModel;

import io.realm.RealmObject;

/**
 * One line of the customer's cart, kept in Realm until the order is placed.
 */
public class Cart extends RealmObject {
    public String iMenuItemId;
    public String vItemType;
    public int iQty;
    public String fPrice;
}
