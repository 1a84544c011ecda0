package com.google.firebase.database;

/** Stand-in for Firebase's listener error (see FirebaseDatabase). */
public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
