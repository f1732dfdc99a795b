package ads;

/**
 * Report switches (1 enables) and the recent-item limit of a network's configuration.
 */
public class ConfigAd extends AdContext {
    public int eventReportFlag;
    public int type9ReportFlag;
    public int recentLimit;
}
