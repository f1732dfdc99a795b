package ads;

/**
 * The request an ad was shown for; handed to the displayer.
 */
public class AdRequest {
}
