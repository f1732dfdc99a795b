// Stand-in for the messaging SDK's entry class; used only as a type here.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
