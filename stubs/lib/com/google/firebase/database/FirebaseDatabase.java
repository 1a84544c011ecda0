package com.google.firebase.database;

/**
 * Stand-in for Firebase's Realtime Database client (com.google.firebase:firebase-database), which
 * no registry here serves and whose server can't be had. It keeps one tree of values in this
 * process: references address its paths, writes replace a path's value, and single-value
 * listeners are told the value a path holds when they are added.
 */
public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final DatabaseReference.Node root = new DatabaseReference.Node();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
