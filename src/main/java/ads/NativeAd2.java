package ads;

public class NativeAd2 extends AdUnit {
    public String requestId;
}
