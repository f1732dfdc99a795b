package keyframe;

import java.util.Objects;

/** One keyframe: the value at the start and at the end of its span. */
public class Frame<T> {
    public final T startValue;
    public final T endValue;

    public Frame(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /** Static when the value does not change over the span. */
    public boolean isStatic() {
        return Objects.equals(startValue, endValue);
    }
}
