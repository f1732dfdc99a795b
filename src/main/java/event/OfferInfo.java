/*
 * Carries only the request id an offer was served under.
 */
package event;

public class OfferInfo {
    public String requestId;
}
