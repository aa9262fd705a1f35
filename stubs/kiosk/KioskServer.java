/*
 * Stand-in for the kiosk server, which can't be had here: a small HTTP server on this machine's
 * loopback address that answers the app's type=CheckOutOrderDetails request for real.
 *
 * It reads the form fields that ApiHandler posts. type must be CheckOutOrderDetails, and
 * iCompanyId, ePaymentOption, eTakeAway, OrderDetails and UserDetails (a JSON object with
 * userName and userMobile) must be given; otherwise it answers
 * {"Action":"0","message":"LBL_ORDER_INCOMPLETE"}, a label key the app holds.
 *
 * OrderDetails is a JSON array of cart lines, each {"iMenuItemId":"12","iQty":2,"fPrice":"4.50"}.
 * A complete order is kept, and the answer is {"Action":"1","vOrderNo":"<next order number, from
 * 1>","AmountPaidText":"$<sum of iQty x fPrice, two decimals>","OrderPlacedScreenTime":"<its
 * setting, in seconds>"}.
 */
package kiosk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KioskServer {
    private static final String[] REQUIRED = {"iCompanyId", "ePaymentOption", "eTakeAway", "OrderDetails", "UserDetails"};

    private final HttpServer server;
    private final int orderPlacedScreenTime;
    private final List<Map<String, String>> orders = new ArrayList<>();

    /** Starts the server on a free loopback port; see getUrl. */
    public KioskServer(int orderPlacedScreenTime) throws IOException {
        this.orderPlacedScreenTime = orderPlacedScreenTime;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app's SERVER_URL setting. */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The form fields of every order kept so far. */
    public synchronized List<Map<String, String>> getOrders() {
        return new ArrayList<>(orders);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] answer = checkOut(fields).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized JSONObject checkOut(Map<String, String> fields) {
        BigDecimal total;
        try {
            total = complete(fields) ? total(new JSONArray(fields.get("OrderDetails"))) : null;
        } catch (JSONException | NumberFormatException e) {
            total = null;
        }
        if (total == null) {
            return new JSONObject(Map.of("Action", "0", "message", "LBL_ORDER_INCOMPLETE"));
        }
        orders.add(fields);
        return new JSONObject(Map.of("Action", "1", "vOrderNo", String.valueOf(orders.size()),
                "AmountPaidText", "$" + total.setScale(2, RoundingMode.HALF_UP),
                "OrderPlacedScreenTime", String.valueOf(orderPlacedScreenTime)));
    }

    private static boolean complete(Map<String, String> fields) throws JSONException {
        if (!"CheckOutOrderDetails".equals(fields.get("type"))) {
            return false;
        }
        for (String key : REQUIRED) {
            if (fields.getOrDefault(key, "").trim().isEmpty()) {
                return false;
            }
        }
        JSONObject user = new JSONObject(fields.get("UserDetails"));
        return !user.optString("userName").trim().isEmpty() && !user.optString("userMobile").trim().isEmpty();
    }

    /** The order's total, or null when it has no lines or a line has no positive quantity. */
    private static BigDecimal total(JSONArray lines) throws JSONException {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            int qty = line.getInt("iQty");
            if (qty <= 0) {
                return null;
            }
            total = total.add(new BigDecimal(line.getString("fPrice")).multiply(BigDecimal.valueOf(qty)));
        }
        return lines.length() == 0 ? null : total;
    }
}
