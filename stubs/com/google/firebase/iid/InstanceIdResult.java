/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (see FirebaseInstanceId): the install's push
 * token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
