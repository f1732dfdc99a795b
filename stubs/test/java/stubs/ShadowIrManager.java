package stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the IR emitter device (ConsumerIrManager): a Robolectric shadow, enabled for every
 * run in robolectric.properties.
 * Robolectric has no "consumer_ir" binder, so without it getSystemService(CONSUMER_IR_SERVICE)
 * is null. It skips the binder lookup in the constructor, records each transmission and reports
 * an emitter unless a test sets hasEmitter to false.
 */
@Implements(ConsumerIrManager.class)
public class ShadowIrManager {
  public static boolean hasEmitter = true;
  public static final List<Integer> frequencies = new ArrayList<>();
  public static final List<int[]> patterns = new ArrayList<>();

  @Implementation
  protected void __constructor__(Context context) {}

  @Implementation
  protected boolean hasIrEmitter() {
    return hasEmitter;
  }

  @Implementation
  protected void transmit(int carrierFrequency, int[] pattern) {
    frequencies.add(carrierFrequency);
    patterns.add(pattern.clone());
  }

  @Implementation
  protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
    return new ConsumerIrManager.CarrierFrequencyRange[0];
  }

  public static void reset() {
    hasEmitter = true;
    frequencies.clear();
    patterns.clear();
  }
}
