/*
 * Backend: a stand-in for the Eltato app's HTTP server, which cannot be had.
 * It answers the app's JSON protocol from the data file data.json (categories, cities, companies, packages,
 * notifications) and keeps users, one-time codes, calls and orders in memory only; nothing survives a restart.
 * For local runs and tests:
 *   java -cp gson-2.11.0.jar stubs/backend/src/backend/Backend.java [port]   (default 8089)
 * The data directory is the system property backend.dir (default stubs/backend, relative to the project root).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY_MS = 86_400_000L;
    static final int PAGE = 10;
    static final String EXPIRED = "Session expired, please login again";

    static class Named { String id, name; }
    static class Country { String id, name, countrycode; }
    static class Category { String id, name; List<Named> subcategories; }
    static class Limits { int months_call_limit, total_call_limit; }
    static class Pack { String id, name; int amount, days, months_call_limit, total_call_limit; }
    static class Company {
        String id, company, name, address, city_id, subcategory_id, cperson, cdesignation, cprofile, business_dealing, mobile, email;
        List<String> bstype, deals;
    }
    static class Note { String title, message, date, img; }
    static class Data {
        int directory_price;
        Limits free_allowance, premium_limits;
        List<Pack> packages;
        Map<String, String> customer_care;
        List<Category> categories;
        List<Named> cities, business_types;
        List<Country> countries;
        List<Company> companies;
        List<Note> notifications;
    }

    static class User {
        String id, mobile = "", email = "", countryId = "1", udid = "", token = "", otp = "", created;
        String subId = "", packId = "", packName = "";
        int months, total;
        long since, expires;
    }
    record Call(String user, String udid, String company, long seq) {}
    static class Order {
        final String id, user;
        final int paise;
        boolean verified;
        Order(String id, String user, int paise) { this.id = id; this.user = user; this.paise = paise; }
    }

    private final Path dir;
    private final Data data;
    private final Map<String, Category> categories = new HashMap<>(), parentOf = new HashMap<>();
    private final Map<String, String> cityNames = new HashMap<>(), typeNames = new HashMap<>();
    private final Map<String, Company> companies = new HashMap<>();
    private final Map<String, Pack> packs = new HashMap<>();
    private final List<Note> notes;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq, subSeq;
    private HttpServer server;
    private ExecutorService pool;

    Backend(Path dir) throws IOException {
        this.dir = dir;
        data = GSON.fromJson(Files.readString(dir.resolve("data.json")), Data.class);
        for (Category c : data.categories) {
            categories.put(c.id, c);
            for (Named s : c.subcategories) parentOf.put(s.id, c);
        }
        data.cities.forEach(c -> cityNames.put(c.id, c.name));
        data.business_types.forEach(t -> typeNames.put(t.id, t.name));
        data.companies.forEach(c -> companies.put(c.id, c));
        data.packages.forEach(p -> packs.put(p.id, p));
        notes = new ArrayList<>(data.notifications);
        notes.sort(Comparator.comparing((Note n) -> n.date).reversed());
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend(Path.of(System.getProperty("backend.dir", "stubs/backend")));
        b.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        b.pool = Executors.newCachedThreadPool();
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Eltato stand-in backend listening on http://localhost:" + b.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                image(ex, path);
                return;
            }
            Map<String, String> f = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), f);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
            String host = ex.getRequestHeaders().getFirst("Host");
            Map<String, Object> out;
            int status = 200;
            try {
                synchronized (this) { out = route(path, f, host == null ? "localhost:" + port() : host); }
            } catch (RuntimeException e) {
                out = r(500, "Server error: " + e);
                status = 500;
            }
            if (out == null) {
                out = r(404, "Not found");
                status = 404;
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private void image(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        Path file = null;
        if (p.length == 4 && !path.contains("..") && (p[2].equals("category") || p[2].equals("notification"))
                && p[3].endsWith(".png")) file = dir.resolve("images").resolve(p[2]).resolve(p[3]);
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(r(404, "Image not found")).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", Files.readAllBytes(file));
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.putIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> r(int code, String message, Object... kv) {
        Map<String, Object> map = m("code", code, "message", message);
        map.putAll(m(kv));
        return map;
    }

    /** The items of the page that page_no asks for, PAGE at a time. */
    static <T> List<T> page(List<T> all, Function<String, String> f) {
        int from = (Math.max(1, num(f.apply("page_no"), 1)) - 1) * PAGE;
        return all.subList(Math.min(all.size(), from), Math.min(all.size(), from + PAGE));
    }

    static int pages(List<?> all) {
        return (all.size() + PAGE - 1) / PAGE;
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Map<String, Object> route(String path, Map<String, String> form, String host) {
        Function<String, String> f = k -> form.getOrDefault(k, "").trim();
        return switch (path) {
            case "/categories" -> r(200, "Success", "data", data.categories.stream().map(c -> m("id", c.id, "name", c.name)).toList());
            case "/cities" -> r(200, "Success", "data", data.cities);
            case "/business-types" -> r(200, "Success", "data", data.business_types);
            case "/countries" -> r(200, "Success", "data", data.countries);
            case "/customer-care" -> r(200, "Success", "data", data.customer_care);
            case "/products" -> products(f);
            case "/company-contact" -> contact(f);
            case "/user-details" -> userDetails(f);
            case "/notifications" -> notifications(f, host);
            case "/package-details" -> packageDetails();
            case "/create-order" -> createOrder(f);
            case "/verify-payment" -> verifyPayment(f);
            case "/login" -> login(f);
            case "/register" -> register(f);
            default -> null;
        };
    }

    private Map<String, Object> products(Function<String, String> f) {
        String id = f.apply("company_id"), cat = f.apply("category_id"), q = f.apply("search_text").toLowerCase();
        String city = f.apply("city_id"), bs = f.apply("bstype"), uid = f.apply("user_id"), udid = f.apply("device_udid");
        boolean sub = "2".equals(f.apply("type"));
        List<Company> hits = new ArrayList<>();
        for (Company c : data.companies) {
            if (!id.isEmpty() && !c.id.equals(id)) continue;
            if (!cat.isEmpty() && !cat.equals(sub ? c.subcategory_id : parentOf.get(c.subcategory_id).id)) continue;
            if (!q.isEmpty() && !c.company.toLowerCase().contains(q) && !c.name.toLowerCase().contains(q)) continue;
            if (!city.isEmpty() && !c.city_id.equals(city)) continue;
            if (!bs.isEmpty() && !c.bstype.contains(bs)) continue;
            hits.add(c);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Company c : page(hits, f)) {
            boolean called = calls.stream().anyMatch(k -> k.company.equals(c.id)
                    && (!uid.isEmpty() && k.user.equals(uid) || !udid.isEmpty() && k.udid.equals(udid)));
            Map<String, Object> o = m("id", c.id, "company", c.company, "name", c.name, "address", c.address,
                    "city", cityNames.getOrDefault(c.city_id, ""), "bcategory", parentOf.get(c.subcategory_id).id,
                    "business_type", c.bstype.stream().map(t -> typeNames.getOrDefault(t, "")).collect(Collectors.joining(",")),
                    "bstype", String.join(",", c.bstype));
            for (int d = 0; d < 5; d++) o.put("bdeal" + (d + 1), d < c.deals.size() ? c.deals.get(d) : "");
            o.putAll(m("cperson", c.cperson, "cdesignation", c.cdesignation, "cprofile", c.cprofile, "qimage", "",
                    "business_dealing", c.business_dealing, "is_call", called ? "1" : "0"));
            out.add(o);
        }
        Category inPlay = cat.isEmpty() ? null : sub ? parentOf.get(cat) : categories.get(cat);
        return r(200, out.isEmpty() ? "No companies found" : "Success", "total_page", pages(hits), "data", out,
                "subcategory_list", inPlay == null ? List.of() : inPlay.subcategories);
    }

    private boolean premium(User u) {
        return !u.subId.isEmpty() && u.expires > System.currentTimeMillis();
    }

    private int remaining(User u) {
        boolean p = premium(u);
        long used = calls.stream().filter(k -> k.user.equals(u.id) && (!p || k.seq > u.since)).count();
        return (int) Math.max(0, (p ? u.total : data.free_allowance.total_call_limit) - used);
    }

    private Map<String, Object> contact(Function<String, String> f) {
        String uid = f.apply("login_user_id");
        User u = users.get(uid);
        if (!uid.isEmpty() && u == null) return r(401, EXPIRED);
        Company c = companies.get(f.apply("company_id"));
        if (c == null) return r(404, "Company not found");
        if (u == null) return r(202, "Please login and buy a premium plan to see contact details");
        boolean again = calls.stream().anyMatch(k -> k.user.equals(u.id) && k.company.equals(c.id));
        if (!again && remaining(u) <= 0)
            return r(202, "You have no calls left. Please buy a premium plan to call more businesses");
        if (!again) calls.add(new Call(u.id, f.apply("device_udid"), c.id, ++seq));
        return r(200, "Contact details", "data", m("mobile", c.mobile, "email", c.email));
    }

    private Map<String, Object> userDetails(Function<String, String> f) {
        User u = users.get(f.apply("user_id"));
        if (u == null) return r(401, EXPIRED);
        boolean p = premium(u);
        int months = p ? u.months : data.free_allowance.months_call_limit, total = p ? u.total : data.free_allowance.total_call_limit;
        long days = p ? (u.expires - System.currentTimeMillis() + DAY_MS - 1) / DAY_MS : 0;
        return r(200, "Success", "data", m("id", u.id, "cmobile", u.mobile, "email", u.email, "country_id", u.countryId,
                "created_date", u.created, "device_token", u.token, "device_type", "android", "device_udid", u.udid,
                "password", "", "status", "1", "is_premium", p ? "1" : "0",
                "months_call_limit", String.valueOf(months), "total_call_limit", String.valueOf(total),
                "premium_months_call_limit", p ? u.months : data.premium_limits.months_call_limit,
                "premium_total_call_limit", p ? u.total : data.premium_limits.total_call_limit,
                "directory_price", data.directory_price, "remaining_call", remaining(u), "remaining_days", (int) days,
                "directory_subscriber_id", p ? u.subId : "", "directory_subscriber_package_id", p ? u.packId : "",
                "directory_subscriber_package_name", p ? u.packName : ""));
    }

    private Map<String, Object> notifications(Function<String, String> f, String host) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Note n : page(notes, f)) {
            out.add(m("title", n.title, "mesage", n.message, "datee", n.date,
                    "img", n.img.isEmpty() ? "" : "http://" + host + "/images/notification/" + n.img));
        }
        if (out.isEmpty()) return r(201, "No notifications found", "total_page", pages(notes), "data", out);
        return r(200, "Success", "total_page", pages(notes), "data", out);
    }

    private Map<String, Object> packageDetails() {
        return r(200, "Success", "data", m("directory_price", data.directory_price,
                        "premium_months_call_limit", data.premium_limits.months_call_limit,
                        "premium_total_call_limit", data.premium_limits.total_call_limit,
                        "non_oremium_months_call_limit", data.free_allowance.months_call_limit,
                        "non_oremium_total_call_limit", data.free_allowance.total_call_limit),
                "subscriber_package_list", data.packages.stream().map(p -> m("id", p.id, "name", p.name,
                        "package_amount", String.valueOf(p.amount), "package_expired_days", String.valueOf(p.days),
                        "months_call_limit", String.valueOf(p.months_call_limit),
                        "total_call_limit", String.valueOf(p.total_call_limit))).toList());
    }

    private Map<String, Object> createOrder(Function<String, String> f) {
        User u = users.get(f.apply("user_id"));
        if (u == null) return r(401, EXPIRED);
        double rupees;
        try {
            rupees = Double.parseDouble(f.apply("amount"));
        } catch (NumberFormatException e) {
            rupees = 0;
        }
        long paise = Math.round(rupees * 100);
        if (!(rupees > 0) || paise < 1 || paise > Integer.MAX_VALUE) return r(400, "Enter a valid amount");
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder("order_");
        for (int i = 0; i < 14; i++) id.append(chars.charAt(random.nextInt(chars.length())));
        Order o = new Order(id.toString(), u.id, (int) paise);
        orders.put(o.id, o);
        return r(200, "Order created", "data", m("order_id", o.id, "currency", "INR", "amount", o.paise));
    }

    private Map<String, Object> verifyPayment(Function<String, String> f) {
        Order o = orders.get(f.apply("razorpay_order_id"));
        if (o == null) return r(404, "Order not found");
        if (!o.user.equals(f.apply("user_id"))) return r(403, "This order belongs to another user");
        if (f.apply("razorpay_payment_id").isEmpty()) return r(400, "Payment id is missing");
        if (o.verified) return r(409, "Order already verified");
        o.verified = true;
        User u = users.get(o.user);
        Pack p = packs.get(f.apply("directory_subscriber_package_id"));
        int days = p != null ? p.days : num(f.apply("package_expired_days"), 30);
        u.months = p != null ? p.months_call_limit : num(f.apply("months_call_limit"), data.premium_limits.months_call_limit);
        u.total = p != null ? p.total_call_limit : num(f.apply("total_call_limit"), data.premium_limits.total_call_limit);
        u.packId = f.apply("directory_subscriber_package_id");
        u.packName = p != null ? p.name : f.apply("package_name").isEmpty() ? "Premium" : f.apply("package_name");
        u.subId = String.valueOf(++subSeq);
        u.since = seq;
        u.expires = System.currentTimeMillis() + (days > 0 ? days : 30) * DAY_MS;
        return r(200, "Payment verified");
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.created = LocalDate.now().toString();
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(Function<String, String> f) {
        String mobile = f.apply("mobile");
        if (!mobile.matches("\\d{10}")) return r(400, "Please enter a valid 10 digit mobile number");
        User u = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            u.mobile = mobile;
            if (!f.apply("country_id").isEmpty()) u.countryId = f.apply("country_id");
        }
        if (!f.apply("device_udid").isEmpty()) u.udid = f.apply("device_udid");
        if (!f.apply("device_token").isEmpty()) u.token = f.apply("device_token");
        u.otp = String.valueOf(1000 + random.nextInt(9000));
        return r(200, "OTP sent to your mobile number", "otp", u.otp,
                "data", m("id", u.id, "cmobile", u.mobile, "email", u.email, "otp", u.otp, "status", "1"));
    }

    private Map<String, Object> register(Function<String, String> f) {
        String email = f.apply("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || f.apply("password").isEmpty())
            return r(400, "Please enter a valid email and password");
        if (users.values().stream().anyMatch(x -> x.email.equalsIgnoreCase(email))) return r(409, "Email already registered");
        User u = newUser();
        u.email = email;
        u.udid = f.apply("device_udid");
        u.token = f.apply("device_token");
        return r(200, "Registration successful", "data", m("id", u.id, "email", u.email, "cmobile", "", "status", "1"));
    }
}
