package events;

/**
 * The vuid gateway's endpoints. The system property vuid.gateway names the gateway's base URL
 * (e.g. -Dvuid.gateway=http://127.0.0.1:8080 for a gateway on this machine).
 */
public final class EventNames {
    public static final String host = System.getProperty("vuid.gateway", "https://vuid-gateway.example");
    public static final String tokenEvent = host + "/vuid/v1/token";
    public static final String refreshEvent = host + "/vuid/v1/refresh";

    private EventNames() {
    }
}
