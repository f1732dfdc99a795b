package model;

/**
 * The data of an ad item: its slot, its tracking id and which events get a tracking report (1 = on).
 */
public class AdData {
    public final String slotId;
    public final String trackingId;
    public final int showReportFlag;
    public final int clickReportFlag;
    public final int downloadReportFlag;

    public AdData(final String slotId, final String trackingId, final int showReportFlag, final int clickReportFlag, final int downloadReportFlag) {
        this.slotId = slotId;
        this.trackingId = trackingId;
        this.showReportFlag = showReportFlag;
        this.clickReportFlag = clickReportFlag;
        this.downloadReportFlag = downloadReportFlag;
    }
}
