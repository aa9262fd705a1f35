/*
 * Stand-in for Realm's RealmObject (Realm's native library does not load on a JVM): the base
 * type of the models that Realm keeps.
 */
package io.realm;

public abstract class RealmObject {
}
