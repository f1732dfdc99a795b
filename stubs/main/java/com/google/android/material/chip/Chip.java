// Stand-in for material's Chip (its drawable is private there): a View whose chip drawable is a public field.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;

public class Chip extends View {
    /** The chip's own drawable; null until one is set. */
    public ChipDrawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
