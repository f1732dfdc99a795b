/*
 * Mutable holder of an offer's show count, show time, cap and pacing.
 */
package offers;

/** One row of my_offer_cap_pacing. */
public class OfferRecord {
    public String offerId;
    public int showNum;
    public long showTime;
    public String recordDate;
    public int cap;
    public long pacing;
}
