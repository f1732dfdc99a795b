package ads;

/** An ad unit: its id and the format it is shown in. */
public class AdUnit {
    public String unitId;
    public int format;

    public int getFormat() {
        return format;
    }
}
