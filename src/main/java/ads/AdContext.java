package ads;

/** The settings an ad unit is used under. */
public class AdContext {
}
