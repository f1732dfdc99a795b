package ads;

/**
 * The config endpoint is kept encoded in the code. It is not decoded here: resolve always throws,
 * so the splash keeps the configUrl that its config_url setting gave.
 */
public class UrlResolver {
    public static String resolve(String encoded) {
        throw new UnsupportedOperationException("the config endpoint comes from the config_url setting");
    }
}
