/*
 * Stand-in for the Firebase Realtime Database SDK. The callbacks a read reports to.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
