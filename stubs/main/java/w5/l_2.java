package w5;

/** Stand-in for the ad SDK's load error: the message is field b. */
public class l_2 {
    public final String b;

    public l_2(String message) {
        this.b = message;
    }
}
