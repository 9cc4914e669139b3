package stub.server;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

// Stands in for the app's backend (every host the code calls, see server-spec.md): HTTPS on 127.0.0.1:443 (and :8443, serveFile),
// state in memory, seeded fresh at each start. Usage: java -cp OUTDIR/classes stub.server.Main OUTDIR
public class Main {
    static final String BASE = "https://api.service.example/", FILES = "https://api.service.example:8443/", FANS = "msg_type_new_fans", LIKED = "msg_type_liked_your_works";
    static final String PLATFORM_ADDRESS = "TPlatformDepositAddress7Hq2Zk9Wm4Xc", CITY = "Shanghai";
    static final double PRICE = 10.0;
    static final SecureRandom RND = new SecureRandom();
    static final Base64.Encoder B64 = Base64.getEncoder();
    // The media host's own segment key (AES-128, zero IV), the same as the app's AESDecryption.keyString.
    static final String TS_KEY = "07qwEKw7w+6a3jwnT05bqw==";

    static final class User {
        long id;
        String username, salt, hash, nickName, avatar, paymentAddress = "", created = now(" ");
        double balance;
        final Set<String> notTags = new HashSet<>();
    }

    static final class Work {
        String id, type, title, desc, created = now("T"), location = "", key = rnd(16), iv = rnd(16), cover, video;
        long userId;
        int status = -1, plays;
        boolean charge;
        double price;
        List<String> tags = new ArrayList<>(), images = new ArrayList<>();
    }

    record Follow(long from, long to) {}

    record Like(long user, String work) {}

    record Out(int status, String type, byte[] body, Map<String, String> headers) {}

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // State (guarded by the class lock); lists keep insertion order, newest last.
    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<String, Long> tokens = new HashMap<>();
    static final Map<String, Work> works = new LinkedHashMap<>();
    static final List<Follow> follows = new ArrayList<>();
    static final List<Like> likes = new ArrayList<>();
    static final Map<String, String> reports = new HashMap<>(), downloads = new HashMap<>();
    static final Set<String> bought = new HashSet<>();
    static final List<Map<String, Object>> txs = new ArrayList<>(), labels = new ArrayList<>(), notices = new ArrayList<>(),
        ads = new ArrayList<>(), coops = new ArrayList<>(), searches = new ArrayList<>();
    static final Map<String, List<Map<String, Object>>> dicts = new HashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static final Map<Long, List<BlockingQueue<String>>> streams = new HashMap<>();
    static Map<String, Object> version;
    static long nextUser = 1, nextWork = 1001, nextTx = 1;

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String dir = a.length > 0 ? a[0] : "target/server";
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "/tls.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        seed();
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        s.setExecutor(Executors.newCachedThreadPool());
        s.createContext("/", Main::handle);
        s.start();
        ServerSocket fs = ctx.getServerSocketFactory().createServerSocket(8443, 64, java.net.InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            while (true) try {
                Socket c = fs.accept();
                new Thread(() -> serveFile(c)).start();
            } catch (IOException e) {
                return;
            }
        }).start();
        System.out.println("stub server listening on https://127.0.0.1:443");
    }

    // Request

    static final class Req {
        String method, path, token, range;
        Map<String, String> q = new HashMap<>(), form = new HashMap<>();
        Map<String, List<String[]>> parts = new HashMap<>();
        Map<String, byte[]> partData = new HashMap<>();
        Map<?, ?> json = Map.of();
        byte[] body;
        String remote;

        String p(String n) {
            Object v = q.containsKey(n) ? q.get(n) : form.containsKey(n) ? form.get(n) : json.get(n);
            return v == null ? null : v.toString();
        }

        long l(String n, long def) {
            String v = p(n);
            return v == null || v.isBlank() ? def : (long) Double.parseDouble(v);
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
        decode(ex.getRequestURI().getRawQuery(), r.q);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
        r.range = ex.getRequestHeaders().getFirst("Range");
        r.body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse(""), lc = ct.toLowerCase();
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (lc.contains("json") && !text.isBlank()) r.json = (Map<?, ?>) Json.parse(text);
        else if (lc.contains("x-www-form-urlencoded")) decode(text, r.form);
        else if (lc.startsWith("multipart/") || text.startsWith("--")) multipart(r, ct);
        return r;
    }

    static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8),
                e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    // Fills form fields and file parts; each file part is {filename} with its bytes in partData under name#index.
    static void multipart(Req r, String ct) {
        int bi = ct.indexOf("boundary=");
        String boundary = bi >= 0 ? ct.substring(bi + 9).replace("\"", "").split(";")[0]
            : new String(r.body, 2, Math.max(0, indexOf(r.body, "\r\n".getBytes(), 0) - 2), StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[r.body.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(r.body, 0, body, 2, r.body.length);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0 || body[start - 2] == '-') break;
            int head = indexOf(body, "\r\n\r\n".getBytes(), start);
            String h = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next);
            String name = attr(h, "name"), file = attr(h, "filename");
            if (file == null) r.form.put(name, new String(content, StandardCharsets.UTF_8));
            else {
                List<String[]> l = r.parts.computeIfAbsent(name, k -> new ArrayList<>());
                r.partData.put(name + "#" + l.size(), content);
                l.add(new String[]{file});
            }
            pos = next;
        }
    }

    /**
     * Only quoted parameter values match. An unquoted value, which the Content-Disposition grammar
     * also allows, gives null.
     */
    static String attr(String h, String n) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + n + "=\"([^\"]*)\"").matcher(h);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // Response

    static void handle(HttpExchange ex) {
        try {
            Req r = read(ex);
            if (r.path.equals("/melon-system/event/sse")) {
                sse(ex, r);
                return;
            }
            Object res;
            synchronized (Main.class) {
                try {
                    res = route(r);
                } catch (Fail f) {
                    res = m("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    res = m("code", 500, "msg", String.valueOf(e));
                }
            }
            Out o = res instanceof Out x ? x : new Out(res == null ? 404 : 200, "application/json;charset=utf-8",
                Json.write(res == null ? m("code", 404, "msg", "no such call: " + r.method + " " + r.path) : res)
                    .getBytes(StandardCharsets.UTF_8), Map.of());
            o.headers().forEach(ex.getResponseHeaders()::set);
            ex.getResponseHeaders().set("Content-Type", o.type());
            boolean head = r.method.equals("HEAD") || o.body().length == 0;
            if (head) ex.getResponseHeaders().set("Content-Length", "" + o.body().length);
            ex.sendResponseHeaders(o.status(), head ? -1 : o.body().length);
            if (!head) ex.getResponseBody().write(o.body());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    // Aria looks up Content-Length by its exact name in the JVM's case-sensitive header map, and HttpServer sends
    // header names lowercased ("Content-length"): files for downloads are also served here, one GET or HEAD a connection.
    static void serveFile(Socket c) {
        try (c) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = in.readLine().split(" ");
            Req r = new Req();
            r.method = line[0];
            r.path = line[1].split("\\?")[0];
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine())
                if (h.toLowerCase().startsWith("range:")) r.range = h.substring(6).trim();
            Object res;
            synchronized (Main.class) {
                try {
                    res = r.path.matches("/(files|dl)/.*") ? route(r) : null;
                } catch (Fail f) {
                    res = null;
                }
            }
            Out o = res instanceof Out x ? x : new Out(404, "text/plain", new byte[0], Map.of());
            StringBuilder h = new StringBuilder("HTTP/1.1 " + o.status() + " \r\nContent-Type: " + o.type() + "\r\nContent-Length: "
                + o.body().length + "\r\nConnection: close\r\n");
            o.headers().forEach((k, v) -> h.append(k).append(": ").append(v).append("\r\n"));
            OutputStream out = c.getOutputStream();
            out.write(h.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!r.method.equals("HEAD")) out.write(o.body());
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Map<String, Object> ok(Object data) { return m("code", 200, "msg", "操作成功", "data", data); }

    // List envelope: rows and data carry the same page, total the full count; paged only when asked.
    static Map<String, Object> page(List<?> all, Req r) {
        String num = r.p("pageNum") != null ? "pageNum" : "page";
        List<?> rows = all;
        if (r.p(num) != null || r.p("pageSize") != null) {
            long size = Math.max(1, r.l("pageSize", 10)), from = Math.min((Math.max(1, r.l(num, 1)) - 1) * size, all.size());
            rows = all.subList((int) from, (int) Math.min(from + size, all.size()));
        }
        return m("code", 200, "msg", "查询成功", "total", all.size(), "rows", rows, "data", rows);
    }

    static Out media(Req r, byte[] d, String type) {
        if (d == null) throw new Fail(404, "文件不存在");
        Map<String, String> h = new HashMap<>(Map.of("Accept-Ranges", "bytes"));
        if (r.range == null || !r.range.startsWith("bytes=")) return new Out(200, type, d, h);
        // Only the first range of a multi-range request is served, as a single 206 body rather
        // than a multipart/byteranges reply.
        String[] ab = r.range.substring(6).split(",")[0].trim().split("-", -1);
        long n = d.length, a = ab[0].isEmpty() ? Math.max(0, n - Long.parseLong(ab[1])) : Long.parseLong(ab[0]);
        long b = ab[0].isEmpty() || ab[1].isEmpty() ? n - 1 : Math.min(Long.parseLong(ab[1]), n - 1);
        if (a >= n || a > b) {
            h.put("Content-Range", "bytes */" + n);
            return new Out(416, type, new byte[0], h);
        }
        h.put("Content-Range", "bytes " + a + "-" + b + "/" + n);
        return new Out(206, type, Arrays.copyOfRange(d, (int) a, (int) b + 1), h);
    }

    static byte[] file(String name) { return name == null ? null : files.get(name); }

    static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.matches(".*\\.jpe?g") ? "image/jpeg" : n.endsWith(".gif") ? "image/gif"
            : n.endsWith(".webp") ? "image/webp" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    static String store(String stem, String filename, byte[] d) { return store(BASE, stem, filename, d); }

    // Stores bytes under a new public name and returns its absolute URL on host (FILES for what the app saves).
    static String store(String host, String stem, String filename, byte[] d) {
        int dot = filename.lastIndexOf('.');
        String name = stem + "-" + rnd(6).replaceAll("[^A-Za-z0-9]", "x") + (dot >= 0 ? filename.substring(dot) : ".png");
        files.put(name, d);
        return host + "files/" + name;
    }

    // Routes

    static Object route(Req r) {
        String id = r.p("id");
        switch (r.method + " " + r.path) {
            case "POST /melon-auth/register": return ok(register(r));
            case "POST /melon-auth/login": return ok(login(r));
            case "DELETE /melon-auth/logout":
                me(r);
                tokens.remove(r.token);
                return ok(1);
            case "GET /melon-video/users/v1/user":
                return ok(user(r.l("id", 0) > 0 ? userOf(r.l("id", 0)) : me(r), viewer(r)));
            case "PUT /melon-system/user/v1/info": return ok(editUser(r));
            case "GET /melon-system/user/v1/list": {
                String sv = Optional.ofNullable(r.p("searchValue")).orElse("").toLowerCase();
                return page(users.values().stream().filter(u -> (u.nickName + "\n" + u.username).toLowerCase().contains(sv))
                    .sorted(Comparator.comparingLong((User u) -> -u.id)).map(u -> user(u, viewer(r))).toList(), r);
            }
            case "POST /melon-system/user/v1/follow": {
                User me = me(r), to = userOf(r.l("followId", 0));
                if (me == to) throw new Fail(500, "不能关注自己");
                follow(me, to);
                return ok(1);
            }
            case "DELETE /melon-system/user/v1/follow": {
                User me = me(r);
                if (r.p("userId") == null) follows.remove(new Follow(me.id, r.l("followId", 0)));
                else if (r.l("followId", 0) != me.id) throw new Fail(403, "只能移除自己的粉丝");
                else follows.remove(new Follow(r.l("userId", 0), me.id));
                return ok(1);
            }
            case "GET /melon-system/user/v1/follow-list":
            case "GET /melon-system/user/v1/fan-list": {
                long uid = r.l("userId", viewer(r));
                boolean fans = r.path.endsWith("fan-list");
                List<Object> l = new ArrayList<>();
                for (Follow f : reversed(follows))
                    if ((fans ? f.to : f.from) == uid) l.add(user(users.get(fans ? f.from : f.to), viewer(r)));
                return page(l, r);
            }
            case "POST /melon-video/users/v1/follow": {
                User me = me(r);
                Work w = workOf(r.p("artifactId"));
                int n = 0;
                for (Like k : List.copyOf(likes))
                    if (k.work.equals(w.id) && k.user != me.id && follow(me, users.get(k.user))) n++;
                return ok(n);
            }
            case "GET /melon-video/recommend/v1/hot-list": {
                User me = users.get(viewer(r));
                List<Work> l = works.values().stream().filter(w -> w.status == 1
                    && (me == null || w.tags.stream().noneMatch(me.notTags::contains))).collect(Collectors.toList());
                Collections.shuffle(l);
                return page(l.subList(0, Math.min(10, l.size())).stream().map(w -> work(w, viewer(r))).toList(), r);
            }
            case "DELETE /melon-video/recommend/v1/tag":
                me(r).notTags.addAll(List.of(r.p("ids").split(",")));
                return ok(true);
            case "GET /melon-video/artifacts/v1/list": return page(worksList(r), r);
            case "GET /melon-video/artifacts/v1/likeList": {
                long uid = r.l("userId", 0) > 0 ? r.l("userId", 0) : me(r).id;
                return page(reversed(likes).stream().filter(k -> k.user == uid).map(k -> works.get(k.work))
                    .filter(w -> statusOk(w, r)).map(w -> work(w, viewer(r))).toList(), r);
            }
            case "GET /melon-video/artifacts/v1/likedList": {
                long uid = r.l("userId", me(r).id);
                return page(reversed(works.values()).stream().filter(w -> w.userId == uid && likeCount(w) > 0 && statusOk(w, r))
                    .map(w -> work(w, viewer(r))).toList(), r);
            }
            case "GET /melon-video/users/v1/like-list": {
                if (r.p("artifactId") != null) {
                    Work w = workOf(r.p("artifactId"));
                    return page(reversed(likes).stream().filter(k -> k.work.equals(w.id)).map(k -> user(users.get(k.user), viewer(r))).toList(), r);
                }
                long uid = r.l("userId", 0) > 0 ? r.l("userId", 0) : me(r).id;
                me(r);
                List<Like> got = reversed(likes).stream().filter(k -> works.get(k.work).userId == uid).toList();
                Map<String, Object> res = page(got.stream().map(k -> k.user).distinct().map(u -> user(users.get(u), viewer(r))).toList(), r);
                res.put("total", got.size());
                return res;
            }
            case "GET /melon-video/tags/v1/list":
                return page(labels.stream().filter(t -> r.p("status") == null || t.get("status").toString().equals(r.p("status"))).toList(), r);
            case "POST /melon-video/artifacts/v1/like": {
                User me = me(r);
                Work w = workOf(id);
                if (!likes.contains(new Like(me.id, w.id))) {
                    likes.add(new Like(me.id, w.id));
                    if (w.userId != me.id) push(w.userId, w.id, me, LIKED);
                }
                return ok(1);
            }
            case "DELETE /melon-video/artifacts/v1/like":
                likes.remove(new Like(me(r).id, workOf(id).id));
                return ok(1);
            case "PUT /melon-video/artifacts/v1/artifact-play-times":
                workOf(id).plays++;
                return ok(1);
            case "DELETE /melon-video/artifacts/v1/artifact": {
                User me = me(r);
                List<String> ids = List.of(r.p("ids").split(","));
                for (String i : ids) if (workOf(i.trim()).userId != me.id) throw new Fail(403, "只能删除自己的作品");
                for (String i : ids) works.remove(i.trim());
                likes.removeIf(k -> !works.containsKey(k.work));
                return ok(String.join(",", ids));
            }
            case "POST /melon-video/report": {
                User me = me(r);
                Work w = workOf(r.p("artifactId"));
                String content = Optional.ofNullable(r.p("content")).orElse("").trim();
                if (content.isEmpty()) throw new Fail(500, "请填写举报内容");
                if (reports.putIfAbsent(me.id + "/" + w.id, content) != null) throw new Fail(409, "已经举报过该作品");
                return ok(1);
            }
            case "POST /melon-video/art-purchase": return ok(purchase(me(r), workOf(r.p("artifactId"))));
            case "GET /melon-video/artifacts/v1/video/address": {
                Work w = workOf(id);
                if (file(w.video) == null) throw new Fail(404, "视频不存在");
                if (w.charge && !access(viewer(r), w)) throw new Fail(403, "请先购买该作品");
                String t = rnd(12).replaceAll("[^A-Za-z0-9]", "x");
                downloads.put(t, w.id + "/" + "true".equals(r.p("enc")));
                return ok(FILES + "dl/" + t + ".mp4");
            }
            case "GET /melon-video/artifacts/v1/m3u8":
            case "HEAD /melon-video/artifacts/v1/m3u8":
                return media(r, file(workOf(id).video), "video/mp4");
            case "POST /melon-video/artifacts/v1/artifact": return ok(publish(r));
            case "POST /melon-video/artifacts/v1/images": {
                Work w = own(r, id, "IMAGE");
                List<String[]> imgs = r.parts.getOrDefault("images", List.of());
                if (imgs.isEmpty()) throw new Fail(500, "请选择图片");
                w.images = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) w.images.add(store(FILES, "w" + w.id + "-" + i, imgs.get(i)[0], r.partData.get("images#" + i)));
                w.cover = w.images.get(0);
                w.status = 1;
                return ok(w.id);
            }
            case "POST /melon-video/artifacts/v1/video": {
                Work w = own(r, id, "VIDEO");
                if (r.body.length == 0) throw new Fail(500, "视频为空");
                files.put(w.video = "w" + w.id + "-" + rnd(6).replaceAll("[^A-Za-z0-9]", "x") + ".mp4", r.body);
                w.status = 1;
                return ok(w.id);
            }
            case "GET /melon-system/notice/v1/list": return page(reversed(notices), r);
            case "GET /melon-system/ads/list":
                return page(ads.stream().filter(a -> (r.p("type") == null || a.get("type").equals(r.p("type")))
                    && (r.p("status") == null || a.get("status").toString().equals(r.p("status")))).toList(), r);
            case "GET /melon-system/version/1": return ok(version);
            case "GET /melon-system/cooperate/list": return page(coops, r);
            case "GET /melon-system/dict/data/getType": return page(dicts.get("getType"), r);
            case "GET /system/dict/data/type/finance_telegram": return ok(dicts.get("finance_telegram"));
            case "GET /melon-system/search/list": {
                Comparator<Map<String, Object>> c = "count".equals(r.p("sortBy"))
                    ? Comparator.comparingLong(s -> -(long) s.get("count")) : Comparator.comparingLong(s -> -(long) s.get("last"));
                return page(searches.stream().sorted(c).map(s -> m("searchId", s.get("searchId"), "keyWords", s.get("keyWords"))).toList(), r);
            }
            case "GET /finance/user-finance/info": return ok(wallet(me(r)));
            case "PUT /finance/user-finance/info": {
                String addr = Optional.ofNullable(r.p("paymentAddress")).orElse("").trim();
                if (addr.isEmpty()) throw new Fail(500, "地址为空");
                me(r).paymentAddress = addr;
                return ok(1);
            }
            case "GET /finance/user-finance/transaction-list": {
                long uid = me(r).id;
                return page(reversed(txs).stream().filter(t -> (long) t.get("userId") == uid
                    && (r.p("transactionType") == null || t.get("transactionType").equals(r.p("transactionType")))
                    && (r.p("transactionRole") == null || t.get("transactionRole").equals(r.p("transactionRole")))).toList(), r);
            }
            case "GET /finance/platform-finance": return ok(m("paymentAddress", PLATFORM_ADDRESS, "url", BASE + "files/platform-qr.png"));
            case "GET /json": return m("ip", r.remote, "city", CITY, "region", CITY, "country", "CN");
            // Test-only calls, never made by the app
            case "POST /stub-admin/credit": {
                User u = userOf(r.l("userId", 0));
                double amount = Double.parseDouble(r.p("amount"));
                u.balance += amount;
                tx(u, null, "TOPUP", "PAYEE", amount, "top-up", "T" + nextTx++);
                return ok(u.balance);
            }
            case "POST /stub-admin/ads":
                for (Map<String, Object> ad : ads) if (ad.get("contentType").equals(r.p("contentType"))) ad.put("status", (int) r.l("status", 0));
                return ok(ads);
            case "POST /stub-admin/version":
                for (String k : List.of("versionNo", "updateContent", "isUpdate", "downloadApk")) if (r.p(k) != null) version.put(k, r.p(k));
                files.put("app-release.apk", Media.apk((String) version.get("versionNo")));
                return ok(version);
        }
        if (r.method.matches("GET|HEAD") && r.path.startsWith("/files/")) {
            String name = r.path.substring(7);
            return media(r, files.get(name), contentType(name));
        }
        if (r.method.matches("GET|HEAD") && r.path.matches("/\\w+/video-\\d+\\.ts"))
            return media(r, files.get(r.path.substring(r.path.lastIndexOf('/') + 1)), "video/mp2t");
        if (r.method.matches("GET|HEAD") && r.path.matches("/dl/\\w+\\.mp4")) {
            String[] d = Optional.ofNullable(downloads.get(r.path.substring(4, r.path.length() - 4))).orElseThrow(() -> new Fail(404, "链接无效")).split("/");
            Work w = workOf(d[0]);
            byte[] v = file(w.video);
            if (v == null) throw new Fail(404, "视频不存在");
            return media(r, d[1].equals("true") ? aes(w, v) : v, "video/mp4");
        }
        return null;
    }

    // Users and follows

    static long viewer(Req r) {
        Long u = tokens.get(r.token);
        return u == null ? 0 : u;
    }

    static User me(Req r) {
        User u = users.get(viewer(r));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    static User userOf(long id) {
        User u = users.get(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    static String hash(String salt, String pw) {
        try {
            return B64.encodeToString(MessageDigest.getInstance("SHA-256").digest((salt + pw).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static User newUser(String username, String pw, String nick) {
        User u = new User();
        u.id = nextUser++;
        u.username = username;
        u.salt = rnd(8);
        u.hash = hash(u.salt, pw);
        u.nickName = nick;
        u.avatar = store("avatar" + u.id, "a.png", Media.png(128, 128, Color.of(u.id)));
        users.put(u.id, u);
        return u;
    }

    static long register(Req r) {
        String un = Optional.ofNullable(r.p("username")).orElse("").trim(), pw = Optional.ofNullable(r.p("password")).orElse("");
        if (un.isEmpty() || pw.isEmpty()) throw new Fail(500, "用户名和密码不能为空");
        if (pw.length() < 6) throw new Fail(500, "密码至少6位");
        if (!pw.equals(r.p("passwordConfirm"))) throw new Fail(500, "两次输入的密码不一致");
        if (users.values().stream().anyMatch(u -> u.username.equalsIgnoreCase(un))) throw new Fail(500, "用户名已存在");
        return newUser(un, pw, un).id;
    }

    static Map<String, Object> login(Req r) {
        String un = Optional.ofNullable(r.p("username")).orElse("").trim(), pw = Optional.ofNullable(r.p("password")).orElse("");
        User u = users.values().stream().filter(x -> x.username.equalsIgnoreCase(un)).findFirst().orElse(null);
        if (u == null || !u.hash.equals(hash(u.salt, pw))) throw new Fail(500, "用户名或密码错误");
        String t = rnd(24).replaceAll("[^A-Za-z0-9]", "x");
        tokens.put(t, u.id);
        Map<String, Object> m = user(u, u.id);
        m.put("access_token", t);
        return m;
    }

    static int editUser(Req r) {
        User me = me(r);
        if (r.l("id", me.id) != me.id) throw new Fail(403, "只能修改自己的资料");
        String nick = r.p("nickName");
        if (nick != null && !nick.isBlank()) me.nickName = nick.trim();
        List<String[]> av = r.parts.get("avatarFile");
        if (av != null) me.avatar = store("avatar" + me.id, av.get(0)[0], r.partData.get("avatarFile#0"));
        return 1;
    }

    // Sets the follow and tells the followed user; false when it already stood.
    static boolean follow(User from, User to) {
        Follow f = new Follow(from.id, to.id);
        if (follows.contains(f)) return false;
        follows.add(f);
        push(to.id, "", from, FANS);
        return true;
    }

    static Map<String, Object> user(User u, long viewer) {
        boolean focus = follows.contains(new Follow(viewer, u.id));
        return m("id", u.id, "userName", u.username, "nickName", u.nickName, "avatar", u.avatar, "encrypted", false, "key", null,
            "iv", null, "isFocus", focus, "focus", focus, "followCount", follows.stream().filter(f -> f.from == u.id).count(),
            "fansCount", follows.stream().filter(f -> f.to == u.id).count(),
            "likeCount", likes.stream().filter(k -> works.get(k.work).userId == u.id).count(),
            "artifactCount", works.values().stream().filter(w -> w.userId == u.id && w.status == 1).count());
    }

    // Works

    static Work workOf(String id) {
        Work w = id == null ? null : works.get(id);
        if (w == null) throw new Fail(404, "作品不存在");
        return w;
    }

    static Work own(Req r, String id, String type) {
        Work w = workOf(id);
        if (w.userId != me(r).id) throw new Fail(403, "不是你的作品");
        if (!w.type.equals(type)) throw new Fail(500, "作品类型不符");
        return w;
    }

    static long likeCount(Work w) { return likes.stream().filter(k -> k.work.equals(w.id)).count(); }

    static boolean access(long viewer, Work w) { return w.userId == viewer || bought.contains(viewer + "/" + w.id); }

    static boolean statusOk(Work w, Req r) { return r.p("status") == null || w.status == r.l("status", 1); }

    static String tagName(String id) {
        return labels.stream().filter(t -> t.get("id").toString().equals(id)).map(t -> (String) t.get("name")).findFirst().orElse("");
    }

    static Map<String, Object> work(Work w, long v) {
        Map<String, Object> info = m("artifactDescription", w.desc, "artifactTitle", w.title, "artifactType", w.type,
            "createdAt", w.created, "createdLocation", w.location, "artifactId", w.id, "likeCounts", likeCount(w), "playTimes", w.plays,
            "status", w.status, "userId", w.userId, "key", w.key, "iv", w.iv, "encrypted", false, "coverPath", w.cover,
            "imagePaths", w.images, "isMyLike", likes.contains(new Like(v, w.id)) ? 1 : 0,
            "videoPath", w.type.equals("VIDEO") ? "https://api.video-host.example/melon-video/artifacts/v1/m3u8?id=" + w.id : null,
            "videoDownload", null, "charge", w.charge, "price", w.price, "purchased", access(v, w));
        return m("info", info, "tags", w.tags.stream().map(t -> m("artifactId", w.id, "tagId", t, "tagName", tagName(t))).toList(),
            "user", user(users.get(w.userId), v));
    }

    // Without status a viewer sees their own works in every status and others' normal ones.
    static List<Object> worksList(Req r) {
        long v = viewer(r), uid = r.l("userId", 0);
        String type = r.p("artifactType"), word = Optional.ofNullable(r.p("searchValue")).orElse("").trim(), sv = word.toLowerCase();
        Set<String> tags = r.p("tagIds") == null ? null : Set.of(r.p("tagIds").split(","));
        if (!sv.isEmpty() && type == null && r.l("pageNum", 1) == 1) searched(word);
        return reversed(works.values()).stream().filter(w -> (r.p("status") == null ? w.status == 1 || w.userId == v : statusOk(w, r))
                && (uid == 0 || w.userId == uid) && (type == null || w.type.equals(type))
                && (tags == null || w.tags.stream().anyMatch(tags::contains)) && (!"true".equals(r.p("charge")) || w.charge)
                && (sv.isEmpty() || (w.title + "\n" + w.desc + "\n" + w.tags.stream().map(Main::tagName).collect(Collectors.joining("\n")))
                .toLowerCase().contains(sv)))
            .map(w -> (Object) work(w, v)).toList();
    }

    static void searched(String word) {
        Map<String, Object> s = searches.stream().filter(x -> ((String) x.get("keyWords")).equalsIgnoreCase(word)).findFirst().orElse(null);
        if (s == null) searches.add(s = m("searchId", (long) searches.size() + 1, "keyWords", word, "count", 0L));
        s.put("count", (long) s.get("count") + 1);
        s.put("last", System.nanoTime());
    }

    static String publish(Req r) {
        User me = me(r);
        Work w = new Work();
        w.type = r.p("artifactType");
        if (!"IMAGE".equals(w.type) && !"VIDEO".equals(w.type)) throw new Fail(500, "作品类型错误");
        w.id = String.valueOf(nextWork++);
        w.userId = me.id;
        w.title = r.p("artifactTitle");
        w.desc = Optional.ofNullable(r.p("artifactDescription")).orElse("");
        w.location = Optional.ofNullable(r.p("createdLocation")).orElse("");
        String ids = Optional.ofNullable(r.p("tagIds")).orElse(Optional.ofNullable(r.p("artifactTags")).orElse(""));
        for (String t : ids.split(",")) if (!tagName(t.trim()).isEmpty()) w.tags.add(t.trim());
        if (w.type.equals("VIDEO")) {
            w.charge = "true".equals(r.p("charge"));
            w.price = w.charge ? PRICE : 0;
            List<String[]> c = r.parts.get("cover");
            if (c != null) w.cover = store("w" + w.id + "-cover", c.get(0)[0], r.partData.get("cover#0"));
        }
        works.put(w.id, w);
        return w.id;
    }

    static int purchase(User me, Work w) {
        if (!w.charge) throw new Fail(500, "该作品无需购买");
        if (w.userId == me.id) throw new Fail(500, "不能购买自己的作品");
        if (bought.contains(me.id + "/" + w.id)) throw new Fail(500, "已经购买过该作品");
        if (me.balance < w.price) throw new Fail(500, "余额不足");
        User owner = users.get(w.userId);
        me.balance -= w.price;
        owner.balance += w.price;
        bought.add(me.id + "/" + w.id);
        String t = "T" + nextTx++;
        tx(me, owner, "ART_PURCHASE", "PAYER", -w.price, w.desc, t);
        tx(owner, me, "ART_PURCHASE", "PAYEE", w.price, w.desc, t);
        return 1;
    }

    // One side of a transaction; other == null means the platform.
    static void tx(User u, User other, String type, String role, double amount, String info, String id) {
        String mine = u.paymentAddress, theirs = other == null ? PLATFORM_ADDRESS : other.paymentAddress;
        txs.add(m("createTime", now(" "), "participantId", other == null ? 0L : other.id, "userId", u.id, "username", u.username,
            "nickName", u.nickName, "userType", "USER", "transactionId", id, "transactionType", type, "transactionRole", role,
            "payerAddress", role.equals("PAYER") ? mine : theirs, "payeeAddress", role.equals("PAYER") ? theirs : mine,
            "amount", amount, "extraInfo", info));
    }

    static Map<String, Object> wallet(User u) {
        return m("createBy", u.username, "createTime", u.created, "updateBy", "", "updateTime", "", "remark", "", "accountId",
            "A" + u.id, "paymentAddress", u.paymentAddress, "status", "0", "timezone", "Asia/Shanghai", "userId", u.id, "balance", u.balance);
    }

    static byte[] aes(Work w, byte[] d) { return aes(w.key, w.iv, d); }

    static byte[] aes(String key, String iv, byte[] d) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Base64.Decoder b = Base64.getDecoder();
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(b.decode(key), "AES"), new IvParameterSpec(b.decode(iv)));
            return c.doFinal(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Event stream: one queue per open stream, keyed by its user (0 without a valid token: kept open, never fed).

    static void push(long to, String artifactId, User from, String type) {
        String e = Json.write(m("artifactId", artifactId, "nickName", from.nickName, "type", type, "userId", from.id));
        for (BlockingQueue<String> q : streams.getOrDefault(to, List.of())) q.add(e);
    }

    static void sse(HttpExchange ex, Req r) throws IOException {
        BlockingQueue<String> q = new LinkedBlockingQueue<>();
        long uid;
        synchronized (Main.class) {
            uid = viewer(r);
            streams.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(q);
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream o = ex.getResponseBody();
        try {
            for (String e = ":open"; ; e = q.poll(15, TimeUnit.SECONDS)) {
                o.write((e == null ? ":\n\n" : e.startsWith(":") ? e + "\n\n" : "data: " + e + "\n\n").getBytes(StandardCharsets.UTF_8));
                o.flush();
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            synchronized (Main.class) {
                streams.get(uid).remove(q);
            }
            ex.close();
        }
    }

    // Helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> reversed(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    static String rnd(int n) {
        byte[] b = new byte[n];
        RND.nextBytes(b);
        return B64.encodeToString(b);
    }

    static String now(String sep) { return ago(0, sep); }

    static String ago(int hours, String sep) {
        return LocalDateTime.now().minusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'" + sep + "'HH:mm:ss"));
    }

    static final class Color {
        static final int[] ALL = {0xE57373, 0x64B5F6, 0x81C784, 0xFFD54F, 0xBA68C8, 0x4DB6AC, 0xFF8A65, 0x90A4AE};

        static int of(long i) { return ALL[(int) (i % ALL.length)]; }
    }

    // Seed

    static Map<String, Object> dict(long code, String label, String value, String type) {
        return m("createBy", "admin", "createTime", now(" "), "updateBy", "", "updateTime", "", "remark", "", "dictCode", code,
            "dictSort", 1, "dictLabel", label, "dictValue", value, "dictType", type, "cssClass", "", "listClass", "default",
            "isDefault", "Y", "status", "0", "default", true);
    }

    static Work seedWork(User u, String type, String desc, int hours, double price, String... tags) {
        Work w = new Work();
        w.id = String.valueOf(nextWork++);
        w.userId = u.id;
        w.type = type;
        w.title = "作品标题";
        w.desc = desc;
        w.created = ago(hours, "T");
        w.location = CITY;
        w.status = 1;
        w.tags.addAll(List.of(tags));
        w.charge = price > 0;
        w.price = price;
        int c = Color.of(nextWork);
        if (type.equals("IMAGE")) for (int i = 0; i < 3 - (int) (u.id % 2); i++) w.images.add(store(FILES, "w" + w.id + "-" + i, "i.png", Media.png(360, 640, Color.of(nextWork + i))));
        else {
            w.video = "w" + w.id + ".mp4";
            files.put(w.video, Media.mp4(80, 144, 5, c, Color.of(nextWork + 1), c, Color.of(nextWork + 2), c, Color.of(nextWork + 3), c, c, c, c));
        }
        w.cover = type.equals("IMAGE") ? w.images.get(0) : store("w" + w.id + "-cover", "c.png", Media.png(360, 640, c));
        works.put(w.id, w);
        return w;
    }

    // Seed users (username / password): alice / alice123 (id 1, balance 100), bob / bob12345 (id 2, balance 50),
    // carol / carol123 (id 3, balance 0). Works 1001-1008; 1003 and 1006 are paid videos.
    static void seed() {
        User alice = newUser("alice", "alice123", "小艾 Alice"), bob = newUser("bob", "bob12345", "Bob"), carol = newUser("carol", "carol123", "卡罗");
        alice.balance = 100;
        bob.balance = 50;
        alice.paymentAddress = "TAliceWalletAddress000000000000001";
        String[][] l = {{"风景", "0"}, {"美食", "0"}, {"Travel", "0"}, {"Music", "0"}, {"搞笑", "0"}, {"Retired", "1"}, {"vlog", "0"}, {"4K", "0"}};
        for (int i = 0; i < l.length; i++) labels.add(m("id", i + 1, "name", l[i][0], "status", Integer.parseInt(l[i][1])));
        Work w1 = seedWork(alice, "IMAGE", "海边的日落 sunset by the sea", 30, 0, "1", "3");
        seedWork(alice, "VIDEO", "周末的音乐现场 live music", 28, 0, "4");
        seedWork(alice, "VIDEO", "独家美食教程 cooking class", 26, 5, "2");
        seedWork(bob, "IMAGE", "街边小吃 street food", 20, 0, "2");
        Work w5 = seedWork(bob, "VIDEO", "今天的搞笑瞬间 funny moment", 12, 0, "5");
        seedWork(bob, "VIDEO", "山间徒步 mountain trail", 8, 8, "3");
        seedWork(carol, "IMAGE", "城市夜景 city lights", 5, 0);
        seedWork(carol, "VIDEO", "湖边清晨 morning lake", 2, 0, "1");
        follows.addAll(List.of(new Follow(bob.id, alice.id), new Follow(carol.id, alice.id), new Follow(alice.id, bob.id)));
        likes.addAll(List.of(new Like(bob.id, w1.id), new Like(carol.id, w1.id), new Like(alice.id, w5.id)));
        w1.plays = 12;
        w5.plays = 7;
        String[] n = {"欢迎使用", "<p>欢迎来到社区，发布你的第一个作品吧。</p>", "社区公约", "<p>请文明发言，<b>尊重原创</b>。</p>", "Version 1.0.10",
            "<p>New: wallet and paid works.</p>"};
        for (int i = 19; i > 0; i--) // older notices, so the list has more pages
            notices.add(m("noticeID", 3 + i, "noticeType", "ALL", "noticeTitle", "往期公告 " + i, "noticeContent", "<p>往期公告 " + i + "</p>",
                "createBy", "admin", "createTime", ago(72 + 24 * i, " "), "updateBy", "admin"));
        for (int i = 0; i < 3; i++)
            notices.add(m("noticeID", i + 1, "noticeType", "ALL", "noticeTitle", n[2 * i], "noticeContent", n[2 * i + 1], "createBy", "admin",
                "createTime", ago(72 - 24 * i, " "), "updateBy", "admin"));
        String ad = store("ad", "ad.png", Media.png(720, 1280, 0x3F51B5));
        ads.add(m("type", "APP_STARTUP", "status", 0, "contentType", "IMAGE", "path", ad, "link", ad, "linkType", "WEB", "title", "开屏广告",
            "url", ad, "key", null, "iv", null, "encrypted", false));
        String video = store("ad", "ad.mp4", Media.mp4(80, 144, 5, 0x3F51B5, 0xFFD54F, 0x3F51B5));
        ads.add(m("type", "APP_STARTUP", "status", 1, "contentType", "VIDEO", "path", video, "link", video, "linkType", "WEB", "title", "视频广告",
            "url", video, "key", null, "iv", null, "encrypted", false));
        String[][] c = {{"商务合作", "@biz_coop"}, {"Advertising", "@ads_contact"}, {"媒体投稿", "@media_desk"}};
        for (int i = 0; i < c.length; i++)
            coops.add(m("id", i + 1, "avatar", store("coop" + i, "c.png", Media.png(96, 96, Color.of(i + 4))), "cooperateName", c[i][0], "keyWords", c[i][1]));
        dicts.put("getType", List.of(dict(1, "搜索次数", "count", "search_sort")));
        dicts.put("finance_telegram", List.of(dict(2, "telegram", "@sample_support", "finance_telegram")));
        searched("风景");
        searched("风景");
        searched("travel");
        files.put("platform-qr.png", Media.qr(PLATFORM_ADDRESS));
        files.put("app-release.apk", Media.apk("1.0.10"));
        files.put("video-0.ts", aes(TS_KEY, B64.encodeToString(new byte[16]), Media.mp4(80, 144, 5, 0x3F51B5, 0xE57373, 0x3F51B5)));
        version = m("versionNo", "1.0.10", "updateContent", "<p>当前为最新版本</p>", "isUpdate", "0", "landingPage", BASE,
            "downloadApk", FILES + "files/app-release.apk");
    }
}
