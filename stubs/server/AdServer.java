// Stand-in for the ad platform's servers (ad services are not rebuilt): a plain HTTP server on this
// machine that answers the SDK's requests with ads built from each request, and serves their images
// and landing pages itself. Point the SDK at it with the system property "hisavana.host".
package server;

import com.cloud.hisavana.sdk.common.constant.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers the SDK's HTTP calls from a local server: each request goes through handle, which picks
 * by path an ad answer, a config answer, a generated PNG or a landing page, and a 404 otherwise.
 * Ads for both ad and config answers come from ad, which numbers each creative from one shared
 * counter and points its image and click URLs back at baseUrl, so the images and pages an answer
 * names are served here too. The server runs from the constructor until close, and a cached thread
 * pool may run handlers at once, hence the atomic counters.
 */
public final class AdServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * Seat ids that config lists, one seat each, in the order given.
     */
    private final String[] codeSeats;
    /** How many ad requests were answered. */
    public final AtomicInteger adRequests = new AtomicInteger();
    /** How many config requests were answered. */
    public final AtomicInteger configRequests = new AtomicInteger();
    /**
     * Shared by ad and config answers, so creative numbers keep rising across both while the
     * server runs; the first is 1.
     */
    private final AtomicInteger creatives = new AtomicInteger();

    /** Starts on 127.0.0.1 at a free port; the code seats are the app's seats its config lists. */
    public AdServer(String... codeSeats) throws IOException {
        this.codeSeats = codeSeats;
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Lets several requests be handled in parallel instead of one at a time on the server's
        // own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The port is read from the bound address, so it is known only after binding; every URL in ad
     * answers is built from it.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] request = exchange.getRequestBody().readAllBytes();
        if (path.equals(Constants.HOST.API)) {
            adRequests.incrementAndGet();
            // The body must parse as a JSON object holding a codeSeat object, or parsing throws
            // before any answer is sent.
            answer(exchange, "application/json", ads(JsonParser.parseString(new String(request, StandardCharsets.UTF_8)).getAsJsonObject()));
        } else if (path.equals(Constants.HOST.CONFIG_API)) {
            configRequests.incrementAndGet();
            answer(exchange, "application/json", config());
        } else if (path.startsWith("/img/")) {
            // The colour comes from the path's hash, so one image URL always gets the same colour.
            answer(exchange, "image/png", png(path.hashCode()));
        } else if (path.startsWith("/landing/")) {
            String name = path.substring("/landing/".length());
            // The name keeps its ".html" suffix; both buttons call a JavaScript object named
            // sspWebView that the page expects its host to provide.
            answer(exchange, "text/html", ("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1>"
                    + "<button onclick=\"sspWebView.athenaTrack('landing_button', '{}')\">Track</button>"
                    + "<button onclick=\"sspWebView.closePage('', '')\">Close</button></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    /** As many ads (1..5) as the request's code seat asks for, of its id and type. */
    private byte[] ads(JsonObject body) {
        JsonObject seat = body.getAsJsonObject("codeSeat");
        String id = seat.get("id").getAsString();
        int type = seat.get("type").getAsInt();
        JsonArray ads = new JsonArray();
        // adCount is clamped to 1..5: an adCount of 0 gives one ad, 9 gives five.
        for (int i = 0; i < Math.max(1, Math.min(5, seat.get("adCount").getAsInt())); i++) {
            JsonObject ad = ad(id, type);
            // Type 1 seats also get a nativeObject whose single main image repeats the ad's
            // adImgUrl.
            if (type == 1) {
                JsonObject image = new JsonObject();
                image.addProperty("url", ad.get("adImgUrl").getAsString());
                JsonArray images = new JsonArray();
                images.add(image);
                JsonObject nativeObject = new JsonObject();
                nativeObject.add("mainImages", images);
                ad.add("nativeObject", nativeObject);
            }
            ads.add(ad);
        }
        JsonObject data = new JsonObject();
        data.addProperty("codeSeatId", id);
        data.addProperty("codeSeatType", type);
        data.addProperty("adSeatType", "Feeds");
        // Formatted in the server's local time zone, with milliseconds and the zone offset.
        data.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z", Locale.US).format(new Date()));
        // In milliseconds, so one hour.
        data.addProperty("cacheTime", 3600000L);
        data.add("ads", ads);
        return ok(data);
    }

    /** Every seat may show offline ads without a limit, and has one offline ad for the coming week. */
    private byte[] config() {
        JsonArray seats = new JsonArray();
        for (String id : codeSeats) {
            // Offline ads are always built as type 0, whatever the seat.
            JsonObject ad = ad(id, 0);
            ad.addProperty("offlineAd", true);
            ad.addProperty("offlineAdStartDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            ad.addProperty("offlineAdLaunchDate", 127L);
            JsonArray offlineAds = new JsonArray();
            offlineAds.add(ad);
            JsonObject seat = new JsonObject();
            seat.addProperty("codeSeatId", id);
            seat.addProperty("offlineAdEnable", true);
            seat.addProperty("adShowCountLimit", -1);
            seat.add("offlineAds", offlineAds);
            seats.add(seat);
        }
        JsonObject data = new JsonObject();
        data.add("codeSeats", seats);
        return ok(data);
    }

    private JsonObject ad(String codeSeatId, int type) {
        // Example: for seat "s" and the third creative, the name is "s-3", adCreativeId 1003, and
        // the URLs end in /img/s-3.png and /landing/s-3.html.
        int creative = creatives.incrementAndGet();
        String name = codeSeatId + "-" + creative;
        JsonObject ad = new JsonObject();
        ad.addProperty("id", creative);
        ad.addProperty("adCreativeId", 1000 + creative);
        ad.addProperty("codeSeatId", codeSeatId);
        ad.addProperty("codeSeatType", type);
        ad.addProperty("adImgUrl", baseUrl() + "/img/" + name + ".png");
        ad.addProperty("clickUrl", baseUrl() + "/landing/" + name + ".html");
        ad.addProperty("adChoiceClickUrl", baseUrl() + "/landing/adchoice.html");
        ad.addProperty("materialStyle", "I1101");
        ad.addProperty("firstPrice", 1.0);
        ad.addProperty("secondPrice", 0.5);
        ad.addProperty("rid", name);
        return ad;
    }

    /**
     * Every answer shares this envelope: code 0, message "ok", and the payload under data.
     */
    private static byte[] ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 320x480 PNG in one colour, taken from the seed. */
    private static byte[] png(int seed) throws IOException {
        int width = 320;
        int height = 480;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                out.write(0);
                for (int x = 0; x < width; x++) {
                    // Each byte keeps the low eight bits of its shift: seed 0x00123456 gives 0x12,
                    // 0x34, 0x56.
                    out.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // The 13-byte header holds width and height, then two set bytes; the last three stay zero
        // from allocate.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /**
     * Writes length, type, data, then a CRC over type and data only; the int cast keeps all 32
     * bits of the CRC.
     */
    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        // Headers must be set before sendResponseHeaders sends them; closing the body stream ends
        // the exchange.
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for running exchanges.
        server.stop(0);
    }
}
