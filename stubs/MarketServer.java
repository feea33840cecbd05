/*
 * Reads the rows of symbols.csv, skipping blank and # lines, into a map keyed by symbol in file
 * order, then serves every path on a loopback HttpServer through one handler. The handler decodes
 * the query and picks the answer by the last path segment alone, so any directory prefix is
 * ignored. A null answer or any RuntimeException (an unknown or wrong-list symbol, a missing
 * parameter, an unparseable expiry) becomes a 404 "not found", while an empty answer goes out as
 * 200 with no body. Quotes, closes and option premiums are derived from each row's price and
 * volatility, and past closes come from a random walk seeded by the symbol's hash, so repeated
 * requests agree; expiry lists, days to expiry and history dates follow the current date.
 * Registrations, matched case-insensitively so a repeated email gives "userexists", and logged
 * analyses are the only state that requests change, both held in concurrent collections.
 */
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
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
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
        final String scannerOpen;

        Instrument(String[] f) {
            symbol = f[0].trim();
            lists = Set.of(f[1].trim().split("\\s+"));
            price = Double.parseDouble(f[2].trim());
            volatility = Double.parseDouble(f[3].trim()) / 100;
            lot = Integer.parseInt(f[4].trim());
            scannerOpen = f.length > 5 ? f[5].trim() : "";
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
            case "GetQuote.jsp":
                return quotePage(equityQuote(instrument(q.get("symbol"), "EQ")));
            case "GetQuoteFO.jsp":
            case "ajaxCIDGetQuoteJSON.jsp":
            case "GetQuoteCID.jsp":
                return quotePage(futureQuote(q.get("underlying"), q.get("instrument"), q.get("expiry")));
            case "fetch-eq11daysLTP-DB-app.php":
            case "fetch-historic-data.php":
                return elevenDays(q.get("instrument"), q.get("script"), q.get("expiry"));
            case "getCIDHistoricalData.jsp":
                return currencyHistory(q.get("underlying"), q.get("expiry"));
            case "mtOptionKeys.jsp":
                return optionChain(q.get("instrument"), "OPTIDX".equals(q.get("instrument")) ? q.get("indexSymbol") : q.get("companySymbol"), q.get("date"));
            case "fetch-symbol.php":
            case "fetch-prevDayLtp.php":
            case "fetch-data-for-openprice.php":
            case "fetch-11day-for-stock.php":
                return scanner(name);
            case "vola_value.php":
                Instrument v = instrument(q.get("script"), null);
                return "<html><body><span id=\"vola_value\">" + fmt(v.volatility * 100) + "</span></body></html>";
            case "1sdInsert.php":
            case "optionInsert.php":
                analysisLog.add(path + "?" + q);
                return "inserted";
            default:
                return null;
        }
    }

    /** The instrument, which must be on the given list (any list for null); else a 404. */
    Instrument instrument(String symbol, String list) {
        Instrument i = market.get(symbol == null ? "" : symbol.trim().toUpperCase(Locale.ROOT));
        if (i == null || (list != null && !i.lists.contains(list))) throw new IllegalArgumentException(symbol);
        return i;
    }

    static String fmt(double v) {
        return String.format(Locale.US, v < 100 ? "%.4f" : "%.2f", v);
    }

    /** One-day standard deviation of the instrument's price, as a fraction. */
    static double daily(Instrument i) {
        return i.volatility / Math.sqrt(365);
    }

    /** Days from today to an expiry such as 29DEC2026 (0 on the expiry day). */
    static long daysTo(String expiry) {
        LocalDate day = LocalDate.parse(expiry.trim(), new DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendPattern("ddMMMyyyy").toFormatter(Locale.ENGLISH));
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), day));
    }

    /** The future's price: the spot carried at 7% a year to the expiry. */
    double futurePrice(Instrument i, String expiry) {
        return i.price * Math.exp(0.07 * daysTo(expiry) / 365.0);
    }

    /** Today's quote around a previous close: open, previous close, last, high, low. */
    static double[] today(Instrument i, double prevClose) {
        double sd = daily(i);
        double open = prevClose * (1 + 0.1 * sd);
        double last = prevClose * (1 + 0.3 * sd);
        return new double[]{open, prevClose, last, Math.max(open, last) * (1 + 0.1 * sd), Math.min(open, prevClose) * (1 - 0.1 * sd)};
    }

    /** Today's quote under the names a page gives open, previous close, last, high and low. */
    static Map<String, String> quote(double[] t, String... names) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = 0; k < names.length; k++) m.put(names[k], fmt(t[k]));
        return m;
    }

    Map<String, String> equityQuote(Instrument i) {
        Map<String, String> m = quote(today(i, i.price), "open", "previousClose", "lastPrice", "dayHigh", "dayLow");
        m.put("symbol", i.symbol);
        return m;
    }

    Map<String, String> futureQuote(String symbol, String kind, String expiry) {
        Instrument i = instrument(symbol, "FUTCUR".equals(kind) ? "CUR" : "FUTIDX".equals(kind) ? "IDX" : "STK");
        Map<String, String> m = quote(today(i, futurePrice(i, expiry)), "openPrice", "prevClose", "lastPrice", "highPrice", "lowPrice");
        m.put("underlying", i.symbol);
        m.put("marketLot", String.valueOf(i.lot));
        m.put("underlyingValue", fmt(today(i, i.price)[2]));
        return m;
    }

    static String quotePage(Map<String, String> data) {
        StringBuilder json = new StringBuilder("{\"valid\":\"true\",\"data\":[{");
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (json.charAt(json.length() - 1) != '{') json.append(',');
            json.append('"').append(e.getKey()).append("\":\"").append(e.getValue()).append('"');
        }
        return "<html><body><div id=\"responseDiv\">" + json.append("}]}") + "</div></body></html>";
    }

    /** Daily closes ending at the last close, oldest first: a walk with the instrument's volatility. */
    static List<Double> closes(Instrument i, double last, int count) {
        java.util.Random walk = new java.util.Random(i.symbol.hashCode());
        double[] c = new double[count];
        c[count - 1] = last;
        for (int k = count - 2; k >= 0; k--) c[k] = c[k + 1] / Math.exp(daily(i) * walk.nextGaussian());
        List<Double> out = new ArrayList<>();
        for (double v : c) out.add(v);
        return out;
    }

    String elevenDays(String kind, String symbol, String expiry) {
        Instrument i = instrument(symbol, "EQ".equals(kind) ? "EQ" : "FUTIDX".equals(kind) ? "IDX" : "STK");
        double last = "EQ".equals(kind) ? i.price : futurePrice(i, expiry);
        StringBuilder text = new StringBuilder();
        for (double c : closes(i, last, 11)) text.append(text.length() == 0 ? "" : ",").append(fmt(c));
        return "<html><body><div id=\"elevenData\">" + text + "</div></body></html>";
    }

    /** Black-Scholes premium at 10% a year, the rate the app's solvers use. */
    public static double premium(boolean call, double spot, double strike, double vol, double years) {
        double d1 = (Math.log(spot / strike) + (0.10 + vol * vol / 2) * years) / (vol * Math.sqrt(years));
        double d2 = d1 - vol * Math.sqrt(years);
        double discount = Math.exp(-0.10 * years);
        return call ? spot * normal(d1) - strike * discount * normal(d2) : strike * discount * normal(-d2) - spot * normal(-d1);
    }

    /** Cumulative normal distribution (Abramowitz and Stegun 26.2.17). */
    static double normal(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double tail = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
                * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        return x >= 0 ? 1 - tail : tail;
    }

    static String price(double p) {
        return p < 0.5 ? "-" : String.format(Locale.US, "%.2f", p);
    }

    /** The option chain page: the chain is the sixth table, 13 strikes around the spot. */
    String optionChain(String kind, String symbol, String expiry) {
        Instrument i = instrument(symbol, "OPTIDX".equals(kind) ? "IDX" : "STK");
        double spot = today(i, i.price)[2];
        double years = (daysTo(expiry) + 1) / 365.0;
        double step = Math.pow(10, Math.floor(Math.log10(spot * 0.02)));
        step = spot * 0.02 / step >= 5 ? 5 * step : spot * 0.02 / step >= 2 ? 2 * step : step;
        double atm = Math.round(spot / step) * step;
        StringBuilder page = new StringBuilder("<html><body>");
        for (int t = 0; t < 5; t++) page.append("<table><tr><td>").append(i.symbol).append("</td></tr></table>");
        page.append("<table><tr><th colspan=\"10\">CALLS</th><th></th><th colspan=\"10\">PUTS</th></tr><tr><th>Chart</th><th>OI</th>"
                + "<th>Chng in OI</th><th>LTP</th><th colspan=\"6\"></th><th>Strike Price</th><th colspan=\"6\"></th><th>LTP</th><th>OI</th>"
                + "<th>Chng in OI</th><th>Chart</th></tr>");
        for (int k = -6; k <= 6; k++) {
            double strike = atm + k * step;
            String oi = String.valueOf((int) (100 * i.lot / (1 + Math.abs(k))));
            page.append("<tr><td>c</td><td>").append(oi).append("</td><td>0</td><td>")
                    .append(price(premium(true, spot, strike, i.volatility, years))).append("</td>");
            for (int c = 4; c < 10; c++) page.append("<td>-</td>");
            page.append("<td>").append(String.format(Locale.US, "%.2f", strike)).append("</td>");
            for (int c = 11; c < 17; c++) page.append("<td>-</td>");
            page.append("<td>").append(price(premium(false, spot, strike, i.volatility, years))).append("</td><td>").append(oi)
                    .append("</td><td>0</td><td>c</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    /** The stock scanner's lists, one entry per scanned stock, in the order of the data. */
    String scanner(String name) {
        List<String> out = new ArrayList<>();
        for (Instrument i : market.values()) {
            if (i.scannerOpen.isEmpty()) continue;
            List<Double> closes = closes(i, i.price, 11);
            if (name.equals("fetch-symbol.php")) out.add(i.symbol);
            if (name.equals("fetch-prevDayLtp.php")) out.add(fmt(i.price));
            if (name.equals("fetch-data-for-openprice.php")) out.add(fmt(i.price * (1 + scannerOffset(i.scannerOpen) * sd(closes))));
            if (name.equals("fetch-11day-for-stock.php")) {
                StringBuilder list = new StringBuilder();
                for (double c : closes) list.append(list.length() == 0 ? "" : ",").append(fmt(c));
                out.add(list.toString());
            }
        }
        return String.join(name.equals("fetch-11day-for-stock.php") ? "!" : ",", out);
    }

    /** Where the open lies, in one-day standard deviations from the previous close. */
    static double scannerOffset(String category) {
        switch (category) {
            case "up": return 0.3;
            case "down": return -0.3;
            case "gapup": return 1.5;
            case "gapdown": return -1.5;
            default: return 0;
        }
    }

    /** Standard deviation of the daily log returns of the closes. */
    static double sd(List<Double> closes) {
        double sum = 0, squares = 0;
        int n = closes.size() - 1;
        for (int k = 0; k < n; k++) {
            double r = Math.log(closes.get(k + 1) / closes.get(k));
            sum += r;
            squares += r * r;
        }
        return Math.sqrt(squares / n - (sum / n) * (sum / n));
    }

    String currencyHistory(String symbol, String expiry) {
        Instrument i = instrument(symbol, "CUR");
        StringBuilder rows = new StringBuilder("<table><tr><th>Date</th><th>Symbol</th><th>Expiry</th><th>High</th><th>Low</th><th>Close</th></tr>");
        LocalDate day = LocalDate.now().minusDays(12);
        for (double c : closes(i, futurePrice(i, expiry), 12)) {
            rows.append("<tr><td>").append(day = day.plusDays(1)).append("</td><td>").append(i.symbol).append("</td><td>").append(expiry)
                    .append("</td><td>").append(fmt(c)).append("</td><td>").append(fmt(c)).append("</td><td>").append(fmt(c))
                    .append("</td></tr>");
        }
        return "<html><body>" + rows + "</table></body></html>";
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
