package app.ads;

/**
 * Holds two constant int arrays, of two and seven values, as static fields.
 */
public final class TemplateAttrIds {
    public static final int[] colorAttrs = new int[]{2130968956, 2130968957};
    public static final int[] styleAttrs = new int[]{2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743};
}
