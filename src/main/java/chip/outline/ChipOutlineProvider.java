/*
 * Supplies the shadow and clip outline for a view from a chip's drawable. The system calls
 * getOutline, which copies the shape from the chip held in the chip field, and gives a transparent
 * outline when that chip has no drawable.
 */
package chip.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        // The drawable is read again on every call, so a drawable set on the chip after
        // construction is picked up.
        ChipDrawable chipDrawable = chip.chipDrawable;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // No drawable: make the outline fully transparent
            outline.setAlpha(0.0F);
        }

    }
}
