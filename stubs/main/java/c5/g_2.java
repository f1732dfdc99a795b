package c5;

import com.bumptech.glide.request.target.Target;

/** Stand-in for Glide's Target under its shrunk name: wraps Glide's own. */
public class g_2 {
    public final Target<?> target;

    public g_2(Target<?> target) {
        this.target = target;
    }
}
