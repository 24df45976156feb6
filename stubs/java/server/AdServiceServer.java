// Stand-in for the in-house ad SDK's ad service (io.privonor.wave), which can't be had: a small
// HTTP/1.1 server on 127.0.0.1 that answers the SDK's gRPC calls (SSP RequestAd, billing tracker,
// event tracker, S2S view and click) with the SDK's own Wire messages, serves the creatives' media
// and end card, and records what the SDK sends (gRPC calls, tracker URLs, crash reports). Its ads
// come from stubs/data/ad-service/creatives.json: a placement there gets its creative, any other
// placement gets no bid (gRPC NOT_FOUND).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.squareup.wire.ProtoAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest;
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest;
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest;
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse;
import io.privonor.wave.api.s2s_wrapper.service.v1.ViewRequest;
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding;
import io.privonor.wave.api.shared.bidding.v1.BidderInfo;
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted;
import io.privonor.wave.api.shared.placement.v1.Placement;
import io.privonor.wave.api.shared.placement.v1.PlacementType;
import io.privonor.wave.api.shared.reward.v1.Reward;
import io.privonor.wave.api.ssp.service.v1.BidResponse;
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest;
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse;
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework;
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt;
import io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt;
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol;
import okio.ByteString;

public final class AdServiceServer {
    /** One call as received: its path (gRPC method, tracker URL or crash endpoint) and what came with it. */
    public static final class Call {
        public final String path;
        /** The decoded Wire request, or the tracker's query, or the crash report's body. */
        public final Object message;

        Call(String path, Object message) {
            this.path = path;
            this.message = message;
        }
    }

    private static final String SSP = "/ssp.service.v1.SSPService/RequestAd";
    private static final String BILLING = "/billing_tracker.service.v1.BillingTrackerService/Notify";
    private static final String EVENT = "/event_tracker.service.v1.EventTrackerService/Notify";
    private static final String VIEW = "/s2s_wrapper.service.v1.S2SWrapperService/View";
    private static final String CLICK = "/s2s_wrapper.service.v1.S2SWrapperService/Click";

    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** Billing notices still to refuse (gRPC UNAVAILABLE), as a billing service that is down. */
    public volatile int billingFailures;
    private final Path data;
    private HttpServer http;

    public AdServiceServer() {
        this(Paths.get("stubs/data/ad-service"));
    }

    /** @param data the folder of creatives.json and the creative files it names */
    public AdServiceServer(Path data) {
        this.data = data;
    }

    /** Serves until killed: java -cp <test class path> server.AdServiceServer [port]. */
    public static void main(String[] args) throws IOException {
        AdServiceServer server = new AdServiceServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("ad service stand-in on " + server.url() + " (-Dprivonor.wave.api=" + server.url() + ")");
    }

    public AdServiceServer start() throws IOException {
        return start(0);
    }

    public AdServiceServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, the form of io.privonor.wave.BuildConfig.API_BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The calls whose path ends with the given text, e.g. "BillingTrackerService/Notify" or "/track/complete". */
    public List<Call> calls(String pathEnd) {
        List<Call> found = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.path.endsWith(pathEnd)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            switch (path) {
                case SSP:
                    RequestAdRequest request = RequestAdRequest.ADAPTER.decode(grpcMessage(exchange, body));
                    calls.add(new Call(path, request));
                    RequestAdResponse ad = ad(request);
                    if (ad == null) {
                        sendGrpc(exchange, 5, "no bid for placement " + request.getPlacement_config_id(), null, null);
                    } else {
                        sendGrpc(exchange, 0, null, RequestAdResponse.ADAPTER, ad);
                    }
                    return;
                case BILLING:
                    NotifyRequest notice = NotifyRequest.ADAPTER.decode(grpcMessage(exchange, body));
                    if (billingFailures > 0) {
                        billingFailures--;
                        sendGrpc(exchange, 14, "billing unavailable", null, null);
                        return;
                    }
                    calls.add(new Call(path, notice));
                    sendGrpc(exchange, 0, null, ProtoAdapter.EMPTY, kotlin.Unit.INSTANCE);
                    return;
                case EVENT:
                    calls.add(new Call(path, TrackRequest.ADAPTER.decode(grpcMessage(exchange, body))));
                    sendGrpc(exchange, 0, null, ProtoAdapter.EMPTY, kotlin.Unit.INSTANCE);
                    return;
                case VIEW:
                    calls.add(new Call(path, ViewRequest.ADAPTER.decode(grpcMessage(exchange, body))));
                    sendGrpc(exchange, 0, null, ProtoAdapter.EMPTY, kotlin.Unit.INSTANCE);
                    return;
                case CLICK:
                    ClickRequest click = ClickRequest.ADAPTER.decode(grpcMessage(exchange, body));
                    calls.add(new Call(path, click));
                    // The wrapper counts the click and hands back the URL the user is sent on to.
                    sendGrpc(exchange, 0, null, ClickResponse.ADAPTER, new ClickResponse(click.getUrl(), ByteString.EMPTY));
                    return;
                default:
                    if (path.startsWith("/creatives/")) {
                        sendFile(exchange, path.substring("/creatives/".length()));
                    } else {
                        // Tracker URLs (impression, quartiles, clicks), landing pages and crash reports.
                        String query = exchange.getRequestURI().getRawQuery();
                        calls.add(new Call(path, "POST".equals(exchange.getRequestMethod())
                                ? new String(ungzip(exchange, body), StandardCharsets.UTF_8) : query == null ? "" : query));
                        exchange.sendResponseHeaders(path.startsWith("/landing") ? 200 : 204, -1);
                        exchange.close();
                    }
            }
        } catch (IOException | RuntimeException | JSONException e) {
            sendGrpc(exchange, 13, String.valueOf(e), null, null);
        }
    }

    /**
     * The ad for the request's placement from creatives.json: its type, creative (MRAID HTML or a
     * VAST document whose media, end card and trackers point here), price and reward. Null: no bid.
     */
    private RequestAdResponse ad(RequestAdRequest request) throws IOException, JSONException {
        JSONObject placements = new JSONObject(new String(Files.readAllBytes(data.resolve("creatives.json")), StandardCharsets.UTF_8));
        JSONObject entry = placements.optJSONObject(request.getPlacement_config_id());
        if (entry == null) {
            return null;
        }
        String auctionId = UUID.randomUUID().toString();
        String file = entry.getString("adm");
        String adm = new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8)
                .replace("{base}", url()).replace("{auction}", auctionId);
        boolean mraid = file.endsWith(".html");
        ByteString price = ByteString.encodeUtf8(entry.getString("price"));
        AuctionBillingEncrypted billing = new AuctionBillingEncrypted(
                ByteString.encodeUtf8(url() + "/track/burl?auction=" + auctionId), price,
                ByteString.encodeUtf8("0.10"), ByteString.encodeUtf8("0.20"), ByteString.EMPTY);
        BidExt ext = new BidExt(Collections.emptyList(), new PrivonorExt(url() + "/s2s/view?auction=" + auctionId,
                url() + "/landing?auction=" + auctionId, null, null, ByteString.EMPTY), null, ByteString.EMPTY);
        BidResponse bid = new BidResponse(auctionId, adm, entry.optString("campaign", null), file,
                mraid ? APIFramework.MRAID_2 : null, mraid ? null : Protocol.VAST_3_0, entry.optInt("exp", 3600),
                UUID.randomUUID().toString(), "1", new BidderInfo("privonor", AdvancedBidding.PRIVONOR, ByteString.EMPTY),
                billing, ext, null, null, null, null, ByteString.EMPTY);
        JSONObject reward = entry.optJSONObject("reward");
        Placement placement = new Placement(request.getPlacement_config_id(), PlacementType.valueOf(entry.getString("type")),
                entry.optString("name", null), reward == null ? null
                : new Reward((float) reward.getDouble("amount"), reward.getString("currency"), ByteString.EMPTY), ByteString.EMPTY);
        return new RequestAdResponse(bid, request.getRequest_id(), placement, null, null, null, null, null,
                null, null, null, null, null, ByteString.EMPTY);
    }

    /** The message of a unary gRPC request: 1 byte compressed flag, 4 bytes length, the (gzipped) bytes. */
    private static byte[] grpcMessage(HttpExchange exchange, byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        boolean compressed = in.readUnsignedByte() == 1;
        byte[] message = new byte[in.readInt()];
        in.readFully(message);
        return compressed ? new GZIPInputStream(new ByteArrayInputStream(message)).readAllBytes() : message;
    }

    private static byte[] ungzip(HttpExchange exchange, byte[] body) throws IOException {
        return "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes() : body;
    }

    /**
     * A unary gRPC answer over HTTP/1.1. The status goes in the headers (this server sends no
     * trailers; the client reads grpc-status from either), with a message only on success.
     */
    private static <T> void sendGrpc(HttpExchange exchange, int status, String error, ProtoAdapter<T> adapter, T message) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/grpc");
        exchange.getResponseHeaders().set("grpc-encoding", "identity");
        exchange.getResponseHeaders().set("grpc-status", String.valueOf(status));
        if (error != null) {
            exchange.getResponseHeaders().set("grpc-message", error.replaceAll("[^ -~]", "?"));
        }
        byte[] bytes = adapter == null ? new byte[0] : adapter.encode(message);
        byte[] framed = adapter == null ? bytes
                : ByteBuffer.allocate(5 + bytes.length).put((byte) 0).putInt(bytes.length).put(bytes).array();
        exchange.sendResponseHeaders(200, framed.length == 0 ? -1 : framed.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(framed);
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        Path file = data.resolve(name).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        calls.add(new Call("/creatives/" + name, ""));
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "video/mp4");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
