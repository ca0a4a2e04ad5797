package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

/**
 * Stand-in for RevenueCat's server (billing, which can't be reached here), for tests that point
 * the real SDK at it with Purchases.proxyURL: every customer is unpaid, with no entitlement,
 * until the test's own call to {@link #grantPremium()} gives them the "Premium" entitlement for
 * life (until the test's {@link #revokePremium()}, as the server lives as long as the tests' run).
 * Anything else it answers with RevenueCat's "not found" error.
 */
public final class BillingServer {
    private final HttpServer server;
    private volatile boolean premium;

    private BillingServer(HttpServer server) {
        this.server = server;
    }

    public static BillingServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BillingServer billingServer = new BillingServer(server);
        server.createContext("/", billingServer::handle);
        server.start();
        return billingServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void grantPremium() {
        premium = true;
    }

    public void revokePremium() {
        premium = false;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject body;
        int status = 200;
        // Only a customer lookup such as "/v1/subscribers/abc" (four segments after the split) is
        // answered; the SDK's other calls, such as offerings under "/v1/subscribers/abc/offerings"
        // or posting a receipt, get the 404 here, where RevenueCat's server serves them.
        if ("GET".equals(exchange.getRequestMethod()) && path.length == 4 && "subscribers".equals(path[2])) {
            body = customer(path[3]);
        } else {
            status = 404;
            body = new JsonObject();
            body.addProperty("code", 7259);
            body.addProperty("message", "Not found");
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject customer(String appUserId) {
        String now = Instant.now().toString();
        JsonObject entitlements = new JsonObject();
        JsonObject purchases = new JsonObject();
        // The grant covers every app user id at once and needs no purchase, where RevenueCat ties
        // an entitlement to one customer's purchase; the entitlement has no expiry date here.
        if (premium) {
            JsonObject entitlement = new JsonObject();
            entitlement.add("expires_date", null);
            entitlement.addProperty("product_identifier", "premium_lifetime");
            entitlement.addProperty("purchase_date", now);
            entitlements.add("Premium", entitlement);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("id", "premium-" + appUserId);
            purchase.addProperty("is_sandbox", true);
            purchase.addProperty("purchase_date", now);
            purchase.addProperty("original_purchase_date", now);
            purchase.addProperty("store", "play_store");
            JsonArray lifetime = new JsonArray();
            lifetime.add(purchase);
            purchases.add("premium_lifetime", lifetime);
        }
        JsonObject subscriber = new JsonObject();
        subscriber.add("entitlements", entitlements);
        subscriber.addProperty("first_seen", now);
        subscriber.add("management_url", null);
        subscriber.add("non_subscriptions", purchases);
        subscriber.addProperty("original_app_user_id", appUserId);
        subscriber.add("original_application_version", null);
        subscriber.add("original_purchase_date", null);
        subscriber.add("other_purchases", new JsonObject());
        subscriber.add("subscriptions", new JsonObject());
        JsonObject customer = new JsonObject();
        customer.addProperty("request_date", now);
        customer.addProperty("request_date_ms", System.currentTimeMillis());
        customer.add("subscriber", subscriber);
        return customer;
    }
}
