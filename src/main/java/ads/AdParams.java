package ads;

import org.json.JSONObject;

import java.util.Map;

/**
 * An offer's report settings: client params, tracking URLs and JSON reports by event type.
 */
public class AdParams {
    public JSONObject clientParams;
    // Tracking URLs by event key (String[] values), for type 32.
    public Map<String, Object> urlsByEvent;
    // Tracking URLs and JSON reports by event type (no type 22 or 32).
    public String[] type1Urls, type2Urls, type3Urls, type4Urls, type5Urls, type6Urls, type7Urls, type8Urls,
            type9Urls, type10Urls, type11Urls, type12Urls, type13Urls, type14Urls, type15Urls,
            type16Urls, type17Urls, type18Urls, type19Urls, type20Urls, type21Urls, type23Urls,
            type24Urls, type25Urls, type26Urls, type27Urls, type28Urls, type29Urls, type30Urls,
            type31Urls, type33Urls, type34Urls;
    public String type1Json, type2Json, type3Json, type4Json, type5Json, type6Json, type7Json, type8Json,
            type9Json, type10Json, type11Json, type12Json, type13Json, type14Json, type15Json,
            type16Json, type17Json, type18Json, type19Json, type20Json, type21Json, type23Json,
            type24Json, type25Json, type26Json, type27Json, type28Json, type29Json, type30Json,
            type31Json, type33Json, type34Json;
}
