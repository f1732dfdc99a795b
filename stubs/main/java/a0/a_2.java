package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx.core's ContextCompat under its shrunk name: hands on to ContextCompat. */
public class a_2 {
    public static final Object a = new Object();

    public static class d_2 {
        public static int a(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
