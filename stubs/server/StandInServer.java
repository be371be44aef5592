package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server, which is not here: http://test.server.example:8090/Handler/*.ashx
 * (virtual card, cars, drivers, orders, messages, recharges, parameters), the car pictures under /Car_Img/
 * and the version file at http://bx.server.example/apk/. It keeps its data in memory, seeded small, and
 * answers from that data and what the app sends. It listens on 127.0.0.1; the app reaches it through the
 * JVM's proxy setting (http.proxyHost/http.proxyPort), so the hosts in the app's code stay as they are.
 * Replies are {"result": S|F|D|T, "data": "<JSON text>"}.
 */
public class StandInServer {
    /** The newest version of the app that /apk/ answers. */
    public volatile String apkVersion = "1.0";
    /** The picture code drawn last, as a person reads it off the screen. */
    public volatile String lastCode;

    private static final List<String> NOT_FILTERS = Arrays.asList("functionName", "user_name", "token", "returnAll", "page_index", "page_size");
    private static final String NO_DRIVER = "无需驾驶员";

    private final Map<String, String> card = row("id", "1", "name", "GC0001", "passwords", "123456", "company", "示例单位",
            "balance", "5000", "people1", "张三", "tel_1", "13800000001", "people2", "李四", "tel_2", "13800000002",
            "people3", "", "tel_3", "");
    private final List<Map<String, String>> cars = new ArrayList<>(Arrays.asList(
            row("CarNum", "京A12345", "CarClass", "轿车", "Brand", "大众", "Color", "白色", "Seat", "5",
                    "Displacement", "1.6L", "fee_day", "300", "oil", "7.5L/100km", "Imgs", "a1.png|a2.png"),
            row("CarNum", "京B23456", "CarClass", "商务车", "Brand", "别克", "Color", "黑色", "Seat", "7",
                    "Displacement", "2.0L", "fee_day", "500", "oil", "9.8L/100km", "Imgs", "b1.png"),
            row("CarNum", "京C34567", "CarClass", "轿车", "Brand", "丰田", "Color", "银色", "Seat", "5",
                    "Displacement", "2.0L", "fee_day", "400", "oil", "8.0L/100km", "Imgs", "")));
    private final List<Map<String, String>> drivers = new ArrayList<>(Arrays.asList(
            row("number", "D001", "name", "王师傅", "telnumber", "13900000001", "fee_day", "200"),
            row("number", "D002", "name", "赵师傅", "telnumber", "13900000002", "fee_day", "150")));
    private final List<Map<String, String>> parameters = new ArrayList<>(Arrays.asList(
            row("id", "3", "contents", "01088886666"),
            row("id", "5", "contents", "中国工商银行北京分行|示例单位|6222000011112222"),
            row("id", "6", "contents", "<h3>用车协议</h3><p>用车单位按约定时间用车，费用从单位卡中扣除。</p>")));
    private final List<Map<String, String>> news = new ArrayList<>(Arrays.asList(
            row("id", "1", "title", "系统升级通知", "contents", "本周六晚系统升级，暂停订车两小时。", "postdate", "2026-12-01 09:00:00"),
            row("id", "2", "title", "年底用车提醒", "contents", "年底用车较多，请提前三天订车。", "postdate", "2026-12-05 10:30:00"),
            row("id", "3", "title", "新车到位", "contents", "新增商务车一辆，欢迎预订。", "postdate", "2026-12-08 14:00:00")));
    private final Set<String> unread = new LinkedHashSet<>(Arrays.asList("1", "2", "3"));
    private final List<Map<String, String>> capitalFlow = new ArrayList<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    /** Starts on a free port of 127.0.0.1 and returns that port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/apk/")) {
                send(exchange, 200, "text/plain", apkVersion.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/Car_Img/")) {
                String name = path.substring("/Car_Img/".length());
                if (name.isEmpty() || !pictureNames().contains(name)) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "image/png", png(new Color(Math.abs(name.hashCode()) % 0xFFFFFF), null));
                }
            } else if (path.startsWith("/Handler/") && "POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = form(new String(readAll(exchange), StandardCharsets.UTF_8));
                String[] reply = answer(path.substring("/Handler/".length()), form);
                Map<String, String> body = new LinkedHashMap<>();
                body.put("result", reply[0]);
                body.put("data", reply[1]);
                send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: returns {result, data}. */
    private synchronized String[] answer(String handler, Map<String, String> f) {
        String function = f.get("functionName");
        if ("Virtual_card.ashx".equals(handler) && "GetVcode".equals(function)) {
            if (missing(f, "code_name")) return d();
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            codes.put(f.get("code_name"), code.toString());
            lastCode = code.toString();
            return s("data:image/png;base64," + Base64.getEncoder().encodeToString(png(Color.WHITE, code.toString())));
        }
        if ("Virtual_card.ashx".equals(handler) && "Login".equals(function)) {
            if (missing(f, "name", "passwords", "code_name", "V_code")) return d();
            String code = codes.get(f.get("code_name"));
            if (!card.get("name").equals(f.get("name")) || !card.get("passwords").equals(f.get("passwords"))
                    || code == null || !code.equalsIgnoreCase(f.get("V_code"))) return fail();
            String token = UUID.randomUUID().toString();
            tokens.put(token, f.get("name"));
            return s(JSON.toJSONString(row("token", token)));
        }
        String unit = tokens.get(f.get("token"));
        if (unit == null || !unit.equals(f.get("user_name"))) return new String[]{"T", ""};
        switch (handler + "/" + function) {
            case "Virtual_card.ashx/GetOne": {
                if (missing(f, "name")) return d();
                if (!card.get("name").equals(f.get("name"))) return fail();
                Map<String, String> shown = new LinkedHashMap<>(card);
                shown.remove("passwords");
                return table("Virtual_card", Arrays.asList(shown));
            }
            case "Virtual_card.ashx/Recharge": {
                if (missing(f, "balance")) return d();
                try {
                    if (!(Double.parseDouble(f.get("balance").trim()) > 0)) return fail();
                } catch (NumberFormatException e) {
                    return fail();
                }
                capitalFlow.add(row("usernumber", unit, "value", f.get("balance").trim(), "date", now(), "status", "未完成"));
                return s("");
            }
            case "Complex.ashx/MobileGetCenterInfo": {
                Map<String, Object> counts = new LinkedHashMap<>();
                counts.put("orders", rowsOf(orders, "user_numbers", unit).size());
                counts.put("capital", rowsOf(rowsOf(capitalFlow, "usernumber", unit), "status", "未完成").size());
                counts.put("news", unread.size());
                return table("Table", Arrays.asList(counts));
            }
            case "Complex.ashx/UserGetCanUseCar": {
                if (missing(f, "booktime")) return d();
                List<String> days = days(f.get("booktime"));
                List<Map<String, String>> free = new ArrayList<>();
                for (Map<String, String> car : cars) {
                    if (!booked("car_numbers", car.get("CarNum"), days)) free.add(car);
                }
                return free.isEmpty() ? fail() : table("Table", free);
            }
            case "Complex.ashx/UserAddOrder": {
                if (missing(f, "user_numbers", "msgtime", "car_numbers", "driver_numbers", "btinfo")) return d();
                List<String> days = days(f.get("msgtime"));
                List<Map<String, String>> car = rowsOf(cars, "CarNum", f.get("car_numbers"));
                String driverNumber = f.get("driver_numbers");
                List<Map<String, String>> driver = rowsOf(drivers, "number", driverNumber);
                boolean withDriver = !NO_DRIVER.equals(driverNumber);
                if (car.isEmpty() || (withDriver && driver.isEmpty()) || booked("car_numbers", f.get("car_numbers"), days)
                        || (withDriver && booked("driver_numbers", driverNumber, days))) return fail();
                int perDay = Integer.parseInt(car.get(0).get("fee_day")) + (withDriver ? Integer.parseInt(driver.get(0).get("fee_day")) : 0);
                orders.add(row("order_numbers", "DD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1),
                        "user_numbers", f.get("user_numbers"), "car_numbers", f.get("car_numbers"), "driver_numbers", driverNumber,
                        "btinfo", f.get("btinfo"), "msgtime", f.get("msgtime"), "usetime", String.join(",", days),
                        "orderstime", now(), "status_complete", "N", "expectmoney", String.valueOf(perDay * days.size())));
                return s("");
            }
            case "Complex.ashx/UserGetNowOrderList": {
                if (missing(f, "user_numbers")) return d();
                List<Map<String, String>> rows = rowsOf(orders, "user_numbers", f.get("user_numbers"));
                return rows.isEmpty() ? fail() : table("Table", rows);
            }
            case "Complex.ashx/UserEditContact": {
                if (missing(f, "id")) return d();
                if (!card.get("id").equals(f.get("id"))) return fail();
                for (String key : Arrays.asList("people1", "people2", "people3", "tel_1", "tel_2", "tel_3")) {
                    if (f.containsKey(key)) card.put(key, f.get(key));
                }
                return s("");
            }
            case "Complex.ashx/UserGetNewsList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> message : news) {
                    if (unread.contains(message.get("id"))) rows.add(message);
                }
                return rows.isEmpty() ? fail() : table("Table", rows);
            }
            case "News_people.ashx/DeleteOne":
                if (missing(f, "newsid")) return d();
                return unread.remove(f.get("newsid")) ? s("") : fail();
            case "Parameter.ashx/GetOne":
            case "Parameter.ashx/GetAll":
                return pick("Parameter", parameters, f, function);
            case "Driver.ashx/GetOne":
            case "Driver.ashx/GetAll":
                return pick("Driver", drivers, f, function);
            case "Capital_flow.ashx/GetOne":
            case "Capital_flow.ashx/GetAll":
                return pick("Capital_flow", capitalFlow, f, function);
            default:
                return d();
        }
    }

    /** GetOne / GetAll on a plain table: other fields filter, "returnThis" names a column to return. */
    private String[] pick(String name, List<Map<String, String>> rows, Map<String, String> f, String function) {
        List<String> columns = new ArrayList<>();
        List<Map<String, String>> picked = rows;
        for (Map.Entry<String, String> field : f.entrySet()) {
            if (NOT_FILTERS.contains(field.getKey())) continue;
            if ("returnThis".equals(field.getValue())) {
                columns.add(field.getKey());
            } else {
                picked = rowsOf(picked, field.getKey(), field.getValue());
            }
        }
        if (picked.isEmpty()) return fail();
        if ("GetOne".equals(function)) picked = picked.subList(0, 1);
        List<Map<String, String>> shown = new ArrayList<>();
        for (Map<String, String> r : picked) {
            if ("true".equals(f.get("returnAll")) || columns.isEmpty()) {
                shown.add(r);
            } else {
                Map<String, String> part = new LinkedHashMap<>();
                for (String column : columns) part.put(column, r.get(column));
                shown.add(part);
            }
        }
        return table(name, shown);
    }

    private boolean booked(String column, String value, List<String> days) {
        for (Map<String, String> order : rowsOf(orders, column, value)) {
            for (String day : order.get("usetime").split(",")) {
                if (days.contains(day)) return true;
            }
        }
        return false;
    }

    /** "d1,d2,..." or "dA-dB" (yyyyMMdd, both ends included) as single days. */
    static List<String> days(String booktime) {
        if (!booktime.contains("-")) return Arrays.asList(booktime.split(","));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMdd");
        String[] ends = booktime.split("-");
        List<String> days = new ArrayList<>();
        for (LocalDate day = LocalDate.parse(ends[0], format); !day.isAfter(LocalDate.parse(ends[1], format)); day = day.plusDays(1)) {
            days.add(day.format(format));
        }
        return days;
    }

    private Set<String> pictureNames() {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, String> car : cars) names.addAll(Arrays.asList(car.get("Imgs").split("\\|")));
        return names;
    }

    private static List<Map<String, String>> rowsOf(List<Map<String, String>> rows, String column, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (value.equals(r.get(column))) found.add(r);
        }
        return found;
    }

    private static boolean missing(Map<String, String> f, String... names) {
        for (String name : names) {
            if (f.get(name) == null || f.get(name).isEmpty()) return true;
        }
        return false;
    }

    private static Map<String, String> row(String... pairs) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) r.put(pairs[i], pairs[i + 1]);
        return r;
    }

    private static String[] table(String name, List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, rows);
        return s(JSON.toJSONString(data));
    }

    private static String[] s(String data) {
        return new String[]{"S", data};
    }

    private static String[] fail() {
        return new String[]{"F", ""};
    }

    private static String[] d() {
        return new String[]{"D", ""};
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A 100x40 PNG of one colour, with text drawn on it when given. */
    private static byte[] png(Color background, String text) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, 100, 40);
        if (text != null) {
            g.setColor(new Color(21, 101, 192));
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            g.drawString(text, 14, 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
