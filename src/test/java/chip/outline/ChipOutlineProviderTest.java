/*
 * Checks how ChipOutlineProvider turns a chip's drawable into a view outline under Robolectric.
 * One test assigns the drawable only after the provider exists, so the provider must read the chip
 * when asked rather than when built. The other test covers a chip with no drawable.
 */
package chip.outline;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {
    private final Chip chip = new Chip(RuntimeEnvironment.getApplication());
    /**
     * The provider is built from the chip while the chip still has no drawable of its own.
     */
    private final ChipOutlineProvider provider = new ChipOutlineProvider(chip);

    @Test
    public void outlineFollowsDrawableSetAfterProviderWasMade() {
        ChipDrawable drawable = new ChipDrawable(Color.BLUE);
        drawable.setBounds(0, 0, 100, 40);
        // Assigned after the provider was made, so a provider that cached the drawable at
        // construction would miss it.
        chip.chipDrawable = drawable;
        Outline outline = new Outline();
        provider.getOutline(chip, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 100, 40), rect);
        // The radius is expected to be half the 40-pixel height: 40 / 2 = 20, giving fully rounded
        // ends.
        assertEquals(20f, outline.getRadius(), 0f);
        assertEquals(1f, outline.getAlpha(), 0f);
    }

    @Test
    public void noDrawableGivesTransparentOutline() {
        Outline outline = new Outline();
        outline.setAlpha(1f); // as a view sets it before asking its provider
        provider.getOutline(chip, outline);
        // With no drawable, the provider must set the alpha back to 0 rather than leave the 1 the
        // view supplied.
        assertEquals(0f, outline.getAlpha(), 0f);
    }
}
