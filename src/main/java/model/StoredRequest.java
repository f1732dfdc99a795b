package model;

/**
 * One row of request_info: a request kept for a later replay.
 */
public class StoredRequest {
    public final String id;
    /** 3 is a plain URL fetch; other types replay as an API request. */
    public final int type;
    public final String url;
    public final String head;
    public final String content;
    /** Insert time in ms. */
    public final long time;

    public StoredRequest(final String id, final int type, final String url, final String head, final String content, final long time) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.head = head;
        this.content = content;
        this.time = time;
    }
}
