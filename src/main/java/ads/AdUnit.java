package ads;

import java.util.List;

/**
 * An ad unit: its offer id, slot id, format, link and the files it needs.
 */
public class AdUnit {
    public String id;
    public String unitId;
    public int format;
    public String link;
    public List<String> resourceUrls;

    public int getFormat() {
        return format;
    }

    /**
     * URLs of the files the unit needs; null while the unit is incomplete.
     */
    public List<String> getResourceUrls(AdContext adContext) {
        return resourceUrls;
    }
}
