package l6;

/** Stand-in for the ad SDK's native ad, holding plain placeholder content. */
public class b_2 {
    public final String unitId;

    public b_2(String unitId) {
        this.unitId = unitId;
    }

    public String getHeadline() {
        return "Test ad " + unitId;
    }

    public String getBody() {
        return "Placeholder ad content";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** Stand-in for the loader's native-ad-loaded callback. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
