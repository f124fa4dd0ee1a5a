/*
 * Lists three connectivity states, each paired with a fixed lowercase string value.
 */
package unnamed;

public enum ConnectivityStatus {
    CONNECTED("connected"),
    NOT_CONNECTED("not_connected"),
    MAYBE("maybe");

    public final String value;

    private ConnectivityStatus(String value) {
        this.value = value;
    }
}
