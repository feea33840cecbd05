package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the two servers the app calls, which cannot be had here: the vendor's backend
 * (app-host.example: user name, licence/trial check, registration, script and expiry lists,
 * closes, stored volatility, analysis log) and the exchange's site (www1.nseindia.com: quotes,
 * option chains, currency history). It answers on 127.0.0.1 by path, computing each answer from
 * the request and the market data in stubs/data/symbols.csv. The licence part always refuses.
 * Run alone: java stubs/MarketServer.java PORT
 */
public class MarketServer {

    /** One instrument of the market data. */
    static final class Instrument {
        final String symbol;
        final Set<String> lists;
        final double price;
        final double volatility;
        final int lot;

        Instrument(String[] f) {
            symbol = f[0].trim();
            lists = Set.of(f[1].trim().split("\\s+"));
            price = Double.parseDouble(f[2].trim());
            volatility = Double.parseDouble(f[3].trim()) / 100;
            lot = Integer.parseInt(f[4].trim());
        }
    }

    static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("ddMMMyyyy", Locale.ENGLISH);

    final Map<String, Instrument> market = new LinkedHashMap<>();
    final Set<String> registeredEmails = ConcurrentHashMap.newKeySet();
    /** Every analysis the app logged (vola/1sdInsert.php, vola/optionInsert.php), as path?query. */
    public final List<String> analysisLog = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public MarketServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data.resolve("symbols.csv"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                Instrument i = new Instrument(line.split(","));
                market.put(i.symbol, i);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MarketServer s = new MarketServer(Integer.parseInt(args[0]), Paths.get("stubs", "data"));
        System.out.println("MarketServer on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body;
        try {
            body = answer(path.substring(path.lastIndexOf('/') + 1), path, q);
        } catch (RuntimeException e) {
            body = null;
        }
        byte[] bytes = body == null ? "not found".getBytes(StandardCharsets.UTF_8) : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The body for a request, or null for 404. */
    public String answer(String name, String path, Map<String, String> q) {
        switch (name) {
            case "downloadOneSDtrialAppUserID.php":
                return "trial" + Math.abs(q.getOrDefault("ssid", "").hashCode());
            case "1SDTrialLogin.php":
                return "invalidUser";
            case "1SDUpdate.php":
                return "";
            case "appOneSDtrialRegistration.php":
                return registeredEmails.add(q.get("email").toLowerCase(Locale.ROOT)) ? "useridcreated" : "userexists";
            case "STK.txt":
            case "IDX.txt":
            case "CUR.txt":
            case "EQ.txt":
                return symbols(name.substring(0, name.indexOf('.')));
            case "IDX-STKexpiry.txt":
            case "CURexpiry.txt":
                return lines(monthlyExpiries(LocalDate.now(), 3));
            case "IDX-STKexpiryWeek.txt":
                return lines(weeklyExpiries(LocalDate.now(), 4));
            default:
                return null;
        }
    }

    String symbols(String list) {
        List<String> out = new ArrayList<>();
        for (Instrument i : market.values()) {
            if (i.lists.contains(list)) out.add(i.symbol);
        }
        return lines(out);
    }

    static String lines(List<String> items) {
        return String.join("\n", items) + "\n";
    }

    /** The last Thursdays of the months from today on. */
    static List<String> monthlyExpiries(LocalDate today, int count) {
        List<String> out = new ArrayList<>();
        for (LocalDate month = today; out.size() < count; month = month.plusMonths(1)) {
            LocalDate last = month.with(TemporalAdjusters.lastInMonth(DayOfWeek.THURSDAY));
            if (!last.isBefore(today)) out.add(EXPIRY.format(last).toUpperCase(Locale.ROOT));
        }
        return out;
    }

    /** The Thursdays from today on. */
    static List<String> weeklyExpiries(LocalDate today, int count) {
        List<String> out = new ArrayList<>();
        LocalDate day = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.THURSDAY));
        for (; out.size() < count; day = day.plusWeeks(1)) out.add(EXPIRY.format(day).toUpperCase(Locale.ROOT));
        return out;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
