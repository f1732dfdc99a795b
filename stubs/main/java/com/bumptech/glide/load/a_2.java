package com.bumptech.glide.load;

/** Stand-in for Glide's DataSource under its shrunk name: wraps Glide's own. */
public class a_2 {
    public final DataSource source;

    public a_2(DataSource source) {
        this.source = source;
    }
}
