package w5;

/** Stand-in for the ad SDK's ad listener; the loader reports failures to it. */
public abstract class c_2 {
    public void onAdFailedToLoad(l_2 error) {
    }
}
