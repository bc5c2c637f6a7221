package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stubserver.Api.obj;

/**
 * A small working stand-in for the app's servers, on this machine: the app API (/api/...), the
 * office API (/office/...), mini-program packages (/{appId}/info.json, /{appId}/{appId}.wgt),
 * the web pages the app opens (agreements, news, download), uploaded files (/oss/...) and
 * generated placeholder images (/static/...). Data comes from seed.json and lives in memory.
 *
 * <p>In a test: {@code StubApiServer s = StubApiServer.start(0); s.pointAppAt(); ... s.stop();}
 * Alone: {@code java -cp <test classes>:<fastjson jar> stubserver.StubApiServer [port]}.
 */
public final class StubApiServer {
    /** The app's host settings (app.api.Hosts) this server stands in for. */
    public static final String[] HOST_SETTINGS = {
            "app.host.api", "app.host.wgt", "app.host.agreement", "app.host.shop", "app.host.office"};

    private final HttpServer server;
    private final Store store;
    private final Api api;
    private final boolean verbose;

    private StubApiServer(int port, boolean verbose) throws IOException {
        this.store = Store.load("/stubserver/seed.json");
        this.api = new Api(store);
        this.verbose = verbose;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port, or on a free one when port is 0. */
    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(port, false);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points every host setting of the app at this server. */
    public void pointAppAt() {
        for (String name : HOST_SETTINGS) {
            System.setProperty(name, url());
        }
    }

    /** The SMS code last issued to the mobile and not used yet (what the SMS would have said). */
    public String smsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** A login token for the user with this mobile (made if new), as MobileLogin would give. */
    public String tokenFor(String mobile) {
        store.smsCodes.put(mobile, "000000");
        JSONObject body = obj("Mobile", mobile, "SmsCode", "000000");
        return ((JSONObject) api.find("/api/LoginApi/MobileLogin").handle(new Api.Call(body, null))).getString("Token");
    }

    /** Stops; host settings still pointing here are cleared. */
    public void stop() {
        for (String name : HOST_SETTINGS) {
            if (url().equals(System.getProperty(name))) {
                System.clearProperty(name);
            }
        }
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubApiServer s = new StubApiServer(port, true);
        System.out.println("[stub-server] listening on " + s.url());
        StringBuilder props = new StringBuilder();
        for (String name : HOST_SETTINGS) {
            props.append(" -D").append(name).append('=').append(s.url());
        }
        System.out.println("[stub-server] point the app at it with:" + props);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (verbose) {
                System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            if (lower.startsWith("/api/")) {
                api(ex, path, base);
            } else if (lower.startsWith("/office/")) {
                office(ex, lower, base);
            } else if (lower.startsWith("/oss/")) {
                file(ex, path);
            } else if (lower.startsWith("/static/")) {
                staticFile(ex, path);
            } else if (lower.startsWith("/home/")) {
                page(ex, lower, base);
            } else if (path.matches("/[^/]+/info\\.json")) {
                miniProgramInfo(ex, path.split("/")[1], base);
            } else if (path.matches("/([^/]+)/\\1\\.wgt")) {
                miniProgramPackage(ex, path.split("/")[1]);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String base) throws IOException {
        Api.Endpoint endpoint = api.find(path);
        if (endpoint == null) {
            json(ex, 404, envelope(0, "no such endpoint: " + path, null), base);
            return;
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject body = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        String token = ex.getRequestHeaders().getFirst("Token");
        Integer userId = token == null ? null : store.sessions.get(token);
        try {
            json(ex, 200, envelope(1, "", endpoint.handle(new Api.Call(body, userId))), base);
        } catch (Api.Error e) {
            json(ex, 200, envelope(e.code, e.getMessage(), null), base);
        }
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject out = obj("Code", code, "Msg", msg);
        if (data != null) {
            out.put("Data", data);
        }
        return out;
    }

    // ---------------------------------------------------------------- office API (form posts, code 200)

    private void office(HttpExchange ex, String path, String base) throws IOException {
        JSONObject office = store.db.getJSONObject("office");
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Object data;
        switch (path) {
            case "/office/config":
                data = obj("item_type", office.get("item_type"), "task_tag", office.get("task_tag"));
                break;
            case "/office/search": {
                String keyword = form.getOrDefault("keyword", "");
                int tag = Query.num(form.get("taskTag"));
                String itemType = form.getOrDefault("itemType", "");
                // a region's guides: those of the region, of the regions above it and of those under it
                String region = form.getOrDefault("regionCode", "").replaceAll("(00)+$", "");
                List<Object> groups = new ArrayList<>();
                for (Object o : office.getJSONArray("groups")) {
                    JSONObject g = (JSONObject) o;
                    if ((keyword.isEmpty() || g.getString("highlightTitle").contains(keyword) || g.getString("groupName").contains(keyword))
                            && (tag <= 0 || g.getIntValue("taskTag") == tag)
                            && (itemType.isEmpty() || itemType.equals(g.getString("itemType")))
                            && (region.isEmpty() || g.getString("regionCode").startsWith(region)
                                || region.startsWith(g.getString("regionCode").replaceAll("(00)+$", "")))) {
                        groups.add(g);
                    }
                }
                int page = Math.max(1, Query.num(form.get("page")));
                int size = 10;
                int from = Math.min(groups.size(), (page - 1) * size);
                data = obj("guide", obj("groupData", groups.subList(from, Math.min(groups.size(), from + size)),
                        "pageCount", (groups.size() + size - 1) / size));
                break;
            }
            case "/office/search/item": {
                JSONArray details = office.getJSONObject("details").getJSONArray(form.getOrDefault("groupKey", ""));
                data = obj("currentDetail", details == null ? new JSONArray() : details);
                break;
            }
            case "/office/search/region": {
                String code = form.getOrDefault("regionCode", "");
                List<JSONObject> provinces = new ArrayList<>(), cities = new ArrayList<>(), towns = new ArrayList<>();
                JSONObject picked = null;
                for (Object o : office.getJSONArray("regions")) {
                    JSONObject r = (JSONObject) o;
                    if (r.getString("ORGAREACODE").equals(code)) {
                        picked = r;
                    }
                }
                // the columns below the picked region: its province's cities, and the towns of the picked city
                String province = picked == null ? "" : picked.getString("parent").isEmpty() ? code : picked.getString("parent");
                String city = picked != null && !picked.getString("parent").isEmpty() ? code : "";
                for (Object o : office.getJSONArray("regions")) {
                    JSONObject r = (JSONObject) o;
                    JSONObject row = obj("ORGAREACODE", r.get("ORGAREACODE"), "ORGSNAME", r.get("ORGSNAME"));
                    if (r.getString("parent").isEmpty()) {
                        provinces.add(row);
                    } else if (!province.isEmpty() && r.getString("parent").equals(province)) {
                        cities.add(row);
                    } else if (!city.isEmpty() && r.getString("parent").equals(city)) {
                        towns.add(row);
                    }
                }
                data = obj("city", provinces, "country", cities, "town", towns);
                break;
            }
            default:
                json(ex, 404, obj("code", 404, "msg", "not found"), base);
                return;
        }
        json(ex, 200, obj("code", 200, "msg", "ok", "data", data), base);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- files

    /** PUT stores the body when the upload token is one the API issued; GET serves it back. */
    private void file(HttpExchange ex, String path) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            if (token == null || !store.uploadTokens.contains(token)) {
                send(ex, 403, "text/plain", "bad upload token".getBytes(StandardCharsets.UTF_8));
                return;
            }
            store.files.put(path, ex.getRequestBody().readAllBytes());
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] bytes = store.files.get(path);
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(path), bytes);
            }
        }
    }

    /** A plain square in a colour taken from the name, for every image the seed names. */
    private void staticFile(HttpExchange ex, String path) throws IOException {
        if (!path.endsWith(".png")) {
            send(ex, 200, contentType(path), new byte[1024]);
            return;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- mini programs

    private void miniProgramInfo(HttpExchange ex, String appId, String base) throws IOException {
        for (Object o : store.list("mps")) {
            if (((JSONObject) o).getString("appid").equals(appId)) {
                json(ex, 200, o, base);
                return;
            }
        }
        send(ex, 404, "text/plain", "no such mini program".getBytes(StandardCharsets.UTF_8));
    }

    /** The package: a zip with the mini program's manifest. */
    private void miniProgramPackage(HttpExchange ex, String appId) throws IOException {
        JSONObject info = null;
        for (Object o : store.list("mps")) {
            if (((JSONObject) o).getString("appid").equals(appId)) {
                info = (JSONObject) o;
            }
        }
        if (info == null) {
            send(ex, 404, "text/plain", "no such mini program".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(obj("id", appId, "name", info.get("name"), "version", obj("name", info.get("versionName"), "code", info.get("versionCode")))
                    .toJSONString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        send(ex, 200, "application/octet-stream", out.toByteArray());
    }

    // ---------------------------------------------------------------- web pages

    private void page(HttpExchange ex, String path, String base) throws IOException {
        Map<String, String> query = form(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
        Map<String, String> q = new LinkedHashMap<>();
        query.forEach((k, v) -> q.put(k.toLowerCase(), v));
        String title, content;
        switch (path) {
            case "/home/agreement": {
                JSONObject a = store.db.getJSONObject("agreements").getJSONObject(q.getOrDefault("contenttype", ""));
                if (a == null) {
                    send(ex, 404, "text/plain", "no such agreement".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                title = a.getString("Title");
                content = a.getString("Content");
                break;
            }
            case "/home/newsdetail": {
                JSONObject n = store.find("news", "NewsID", Query.num(q.get("newsid")));
                if (n == null) {
                    send(ex, 404, "text/plain", "no such news".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                title = n.getString("Title");
                content = "<p>" + n.getString("Source") + " " + n.getString("PublishTime") + "</p>" + n.getString("NewContent");
                break;
            }
            case "/home/appdownload":
                title = "下载印空间";
                content = "<p>当前版本 " + store.db.getJSONObject("enums").getJSONObject("AppConfig").getString("AppVer") + "</p>";
                break;
            case "/home/quote": {
                title = "在线报价";
                content = "<p>报价分类 " + q.getOrDefault("classid", "") + "：上传图纸后由工厂报价。</p>";
                break;
            }
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + content + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- output

    private static void json(HttpExchange ex, int status, Object body, String base) throws IOException {
        String text = JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).replace("{base}", base);
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
