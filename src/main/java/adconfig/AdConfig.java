package adconfig;

/**
 * One loaded remote config: the raw switch, text and colour strings that a1_SplashActivity copies
 * from the config response. Switches are compared case-insensitively against "on".
 */
public class AdConfig {
    public String privacyPolicyOn;
    public String privacyPolicyInterAds;
    public String appName;
    public String appDetail;
    public String qurekaCount;
    public String qurekaUrls;
    public String qurekaNames;
    public String qurekaGifs;
    public String qurekaBtnBgColor;
    public String qurekaBtnTxtColor;
    public String startBtnColor;
    public String startBtnTextColor;
    public String qurekaBtnOn1;
    public String qurekaBtnOn2;
    public String qurekaBtnOn3;
    public String qurekaBtnOn4;
    public String qurekaBtnOn5;
    public String qurekaBtnOn6;
    public String qurekaBtnOn7;
    public String qurekaBtnOn8;
    public String qurekaGifOn1;
    public String qurekaGifOn2;
    public String qurekaGifOn3;
    public String qurekaGifOn4;
    public String qurekaGifOn5;
    public String qurekaGifOn6;
    public String qurekaGifOn7;
    public String qurekaGifOn8;
    public String startBtnText1;
    public String startBtnText2;
    public String startBtnText3;
    public String startBtnText4;
    public String startBtnText5;
    public String startBtnText6;
    public String startBtnText7;
    public String startBtnText8;
    public String nativeAds1;
    public String nativeAds2;
    public String nativeAds3;
    public String nativeAds4;
    public String nativeAds5;
    public String nativeAds6;
    public String nativeAds7;
    public String nativeAds8;
    public String bannerAds1;
    public String bannerAds2;
    public String bannerAds3;
    public String bannerAds4;
    public String bannerAds5;
    public String bannerAds6;
    public String bannerAds7;
    public String bannerAds8;
    public String interAds1;
    public String interAds2;
    public String interAds3;
    public String interAds4;
    public String interAds5;
    public String interAds6;
    public String interAds7;
    public String interAds8;
    public String mainInterAds;
    public String mainNativeAds;
    public String mainBannerAds;
}
