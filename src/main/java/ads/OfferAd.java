package ads;

public class OfferAd extends AdUnit {
    public AdParams adParams;
}
