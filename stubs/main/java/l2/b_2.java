package l2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import j3.x_2;

/**
 * Stand-in for the second ad network's banner view (no network): a non-empty ad unit id shows a
 * placeholder banner, an empty id fails with a no-fill error.
 */
public class b_2 extends FrameLayout {
    public final String unitId;

    public b_2(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        if (unitId.isEmpty()) {
            listener.g(new x_2("No fill"));
        } else {
            TextView title = new TextView(getContext());
            title.setText("Test banner " + unitId);
            addView(title);
            listener.f();
        }
    }
}
