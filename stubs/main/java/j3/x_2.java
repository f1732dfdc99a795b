package j3;

/** Stand-in for the second ad network's error; c() is its message. */
public class x_2 {
    public final String message;

    public x_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
