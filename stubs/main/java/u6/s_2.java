package u6;

import java.io.IOException;

import n7.h_2;

/**
 * Stand-in for the messaging library's continuation (obfuscated u6.s_2.a) that passes a resent
 * request's answer on, or fails when the resend failed.
 */
public class s_2 {
    public static final h_2 a = task -> {
        if (!task.m()) {
            throw new IOException("resend failed");
        }
        return task.i();
    };
}
