package l4;

import com.bumptech.glide.load.engine.GlideException;

/** Stand-in for Glide's GlideException under its shrunk name: wraps Glide's own. */
public class q_2 {
    public final GlideException exception;

    public q_2(GlideException exception) {
        this.exception = exception;
    }
}
