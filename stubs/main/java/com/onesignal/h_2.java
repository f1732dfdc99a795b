// Stand-in for a push SDK interface: gives the language.
package com.onesignal;

public interface h_2 {
    String g();
}
