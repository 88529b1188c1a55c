// Stand-in of carzu's rental server (the real one can't be had): a small working replacement, in memory,
// for the tests and the start command. It speaks https as rental.example with a certificate made at start (keytool);
// the JVM's https proxy points at its tunnel on this machine, which hands each CONNECT on to the https port.
package stub.rental;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;

public class RentalServer extends NanoHTTPD {
    private static final char[] PASSWORD = "rental".toCharArray();
    private final Map<String, JsonObject> mUsers = new HashMap<>();
    private final Map<String, String> mPwds = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private final List<JsonObject> mOrders = new ArrayList<>();
    private final JsonArray mTypes = new JsonArray(), mCars = new JsonArray(), mCities = new JsonArray(), mCounties = new JsonArray();
    private final Random mRandom = new Random();
    private final KeyStore mKeys;
    private int mSeq;

    public RentalServer() throws IOException {
        super("127.0.0.1", 0);
        mKeys = makeKeys();
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(mKeys, PASSWORD);
            makeSecure(makeSSLSocketFactory(mKeys, kmf), null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        String[][] types = {{"1", "轎車"}, {"2", "休旅車"}, {"3", "商務車"}, {"4", "電動車"}};
        for (String[] t : types) {
            mTypes.add(obj("type_id", t[0], "type_name", t[1], "type_logo", "/images/type" + t[0] + ".png"));
        }
        String[][] cars = {{"1", "Toyota Altis", "1800", "5", "1200"}, {"1", "Honda Fit", "1500", "5", "1000"},
                {"1", "Nissan Sentra", "1800", "5", "1100"}, {"2", "Toyota RAV4", "2000", "5", "1800"},
                {"2", "Mazda CX-5", "2500", "5", "2000"}, {"3", "Toyota Alphard", "3500", "7", "3500"}};
        for (String[] c : cars) {
            String id = String.valueOf(mCars.size() + 1), pic = "/images/car" + id + "_";
            mCars.add(obj("product_id", id, "type_id", c[0], "car_name", c[1], "volume", c[2], "passengers_num", c[3],
                    "price", c[4], "product_pic1", pic + "1.png", "product_pic2", pic + "2.png", "product_pic3", pic + "3.png"));
        }
        String[][] cities = {{"1", "台北市", "中正區", "大安區", "信義區"}, {"2", "新北市", "板橋區", "新店區"},
                {"3", "台中市", "西屯區", "北屯區", "南屯區"}};
        for (String[] c : cities) {
            mCities.add(obj("city_code", c[0], "city_name", c[1]));
            for (int i = 2; i < c.length; i++) {
                mCounties.add(obj("county_code", c[0] + "0" + (i - 1), "county_name", c[i], "city_code", c[0]));
            }
        }
    }

    //rental.example 的自签证书
    private static KeyStore makeKeys() throws IOException {
        File file = File.createTempFile("rental", ".p12");
        file.delete();
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        try {
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "rental", "-keyalg", "RSA", "-dname", "CN=rental.example",
                    "-ext", "SAN=dns:rental.example", "-validity", "30", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(PASSWORD)).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore ks = KeyStore.getInstance(file, PASSWORD);
            Files.delete(file.toPath());
            return ks;
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    //客户端信任它
    public KeyStore getKeyStore() {
        return mKeys;
    }

    //本机代理: 收到 CONNECT 后把连接转到 https 端口, 返回代理端口
    public int startTunnel() throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy.getLocalPort();
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket("127.0.0.1", getListeningPort())) {
            InputStream in = c.getInputStream();
            //跳过 CONNECT 请求头, 到空行为止
            for (int last = 0; last != 0x0D0A0D0A; ) {
                int b = in.read();
                if (b < 0) return;
                last = last << 8 | b;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            up.setDaemon(true);
            up.start();
            server.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    //每张图一种颜色的实心图(车图 240x160, 车型图 80x80), 颜色按路径里的编号错开
    private static byte[] image(String path) {
        int n = Integer.parseInt("0" + path.replaceAll("\\D", ""));
        boolean car = path.contains("car");
        BufferedImage img = new BufferedImage(car ? 240 : 80, car ? 160 : 80, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), Color.HSBtoRGB(n * 0.618f % 1, 0.45f, 0.95f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    //测试读取验证码
    public synchronized String lastCode(String mobile) {
        return mCodes.get(mobile);
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (path.startsWith("/images/")) {
            byte[] b = image(path);
            return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(b), b.length);
        }
        if (path.startsWith("/uploads/")) {
            byte[] b = mUploads.get(path);
            if (b != null) {
                String mime = URLConnection.guessContentTypeFromName(path);
                return newFixedLengthResponse(Response.Status.OK, mime == null ? "application/octet-stream" : mime,
                        new ByteArrayInputStream(b), b.length);
            }
            return reply(Response.Status.NOT_FOUND, 404, "文件不存在");
        }
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
            JsonObject r = path.startsWith("/api/") ? api(path.substring(5), session.getParms(), files,
                    session.getHeaders().get("token")) : null;
            if (r == null) {
                return reply(Response.Status.NOT_FOUND, 404, "接口不存在");
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", r.toString());
        } catch (IOException | ResponseException e) {
            return reply(Response.Status.BAD_REQUEST, 400, "請求錯誤");
        }
    }

    private JsonObject api(String name, Map<String, String> parms, Map<String, String> files, String token) throws IOException {
        //multipart 的文本部分带 Content-Type, nanohttpd 存成临时文件(无文件名, 空值不存文件, 路径为空)
        //第二个起的文件字段名被 nanohttpd 加了序号, 还原成字段名
        Map<String, String> p = new HashMap<>(parms), up = new HashMap<>();
        for (String k : files.keySet()) {
            if (parms.get(k) == null) {
                p.put(k, files.get(k).isEmpty() ? "" : new String(Files.readAllBytes(Paths.get(files.get(k))), StandardCharsets.UTF_8));
            }
            for (String f : new String[]{"cover", "bank_img1", "bank_img2"}) {
                if (parms.get(k) != null && k.matches(f + "\\d*")) up.put(f, k);
            }
        }
        String mobile = p.get("user_name");
        String me = token == null ? null : mTokens.get(token);
        JsonObject user = me == null ? null : mUsers.get(me);
        switch (name) {
            case "user/sendCode": {
                if (empty(mobile)) return fail("請輸入手機號碼");
                String code = String.valueOf(1000 + mRandom.nextInt(9000));
                mCodes.put(mobile, code);
                System.out.println("[rental] sendCode " + mobile + " -> " + code);
                return ok("驗證碼已發送", null);
            }
            case "user/register": {
                String bad = checkCode(p);
                if (bad != null) return fail(bad);
                if (mUsers.containsKey(mobile)) return fail("該手機號碼已註冊");
                JsonObject u = obj("uid", String.valueOf(mUsers.size() + 1), "user_name", mobile, "name", p.get("name"),
                        "email", p.get("email"), "cover", p.get("cover"), "area_id", "", "area_name", "", "district_id", "",
                        "district_name", "", "address_name", "", "id_card_front", "", "id_card_back", "");
                mUsers.put(mobile, u);
                mPwds.put(mobile, p.get("password1"));
                return ok("註冊成功", null);
            }
            case "user/uploadImage": {
                String url = store(files, parms, up.get("cover"));
                if (url == null) return fail("請選擇圖片");
                return ok("上傳成功", obj("cover", url));
            }
            case "user/login": {
                if (!mUsers.containsKey(mobile) || !mPwds.get(mobile).equals(p.get("password"))) {
                    return fail("帳號或密碼錯誤");
                }
                String t = UUID.randomUUID().toString().replace("-", "");
                mTokens.put(t, mobile);
                JsonObject d = info(mUsers.get(mobile));
                d.addProperty("access_token", t);
                return ok("登錄成功", d);
            }
            case "user/memberInfo": {
                for (JsonObject u : mUsers.values()) {
                    if (u.get("uid").getAsString().equals(p.get("uid"))) user = u;
                }
                if (user == null) return fail("請先登錄");
                return ok("獲取成功", info(user));
            }
            case "user/updatePassword": {
                String bad = checkCode(p);
                if (bad != null) return fail(bad);
                if (!mUsers.containsKey(mobile)) return fail("用戶不存在");
                mPwds.put(mobile, p.get("password1"));
                return ok("修改成功", null);
            }
            case "user/updateUserInfo": {
                if (user == null) return fail("請先登錄");
                String[][] imgs = {{"cover", "cover"}, {"bank_img1", "id_card_back"}, {"bank_img2", "id_card_front"}};
                for (String[] f : imgs) {
                    String url = store(files, parms, up.get(f[0]));
                    if (url != null) user.addProperty(f[1], url);
                }
                String area = p.get("area_id"), district = p.get("district_id"), address = p.get("address");
                if (!empty(area)) {
                    user.addProperty("area_id", area);
                    user.addProperty("area_name", find(mCities, "city_code", area, "city_name"));
                }
                if (!empty(district)) {
                    user.addProperty("district_id", district);
                    user.addProperty("district_name", find(mCounties, "county_code", district, "county_name"));
                }
                if (address != null) user.addProperty("address_name", address);
                return ok("修改成功", null);
            }
            case "areas/city":
                return ok("獲取成功", mCities);
            case "areas/county": {
                JsonArray a = new JsonArray();
                for (JsonElement e : mCounties) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("city_code").getAsString().equals(p.get("city_code"))) {
                        a.add(obj("county_code", c.get("county_code").getAsString(), "county_name", c.get("county_name").getAsString()));
                    }
                }
                return ok("獲取成功", a);
            }
            case "product/getprotype":
                return ok("獲取成功", mTypes);
            case "product/prolist": {
                JsonArray a = new JsonArray();
                String key = p.get("cart_name");
                for (JsonElement e : mCars) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("type_id").getAsString().equals(p.get("type_id"))
                            && (empty(key) || c.get("car_name").getAsString().contains(key))) a.add(c);
                }
                return ok("獲取成功", a.size() == 0 ? new JsonObject() : a);
            }
            case "product/detail": {
                JsonObject c = car(p.get("product_id"));
                return c == null ? fail("車輛不存在") : ok("獲取成功", c);
            }
        }
        //以下需要登录
        if (!name.startsWith("order/") && !name.equals("user/payGoodsOrder")) return null;
        if (user == null) return fail("請先登錄");
        switch (name) {
            case "order/addmyorder": {
                if (car(p.get("product_id")) == null) return fail("車輛不存在");
                String id = String.valueOf(mOrders.size() + 1);
                JsonObject o = obj("order_id", id, "order_no", "CZ" + System.currentTimeMillis() + id,
                        "product_id", p.get("product_id"), "start", p.get("start"), "end", p.get("end"),
                        "real_amount", p.get("price"), "status", "1", "user", me);
                mOrders.add(o);
                return ok("下單成功", obj("order_id", id, "ordersn", o.get("order_no").getAsString()));
            }
            case "order/xuaddmyorder": {
                JsonObject o = order("order_id", p.get("oid"), me);
                if (o == null) return fail("訂單不存在");
                o.addProperty("end", p.get("end"));
                o.addProperty("real_amount", new BigDecimal(o.get("real_amount").getAsString())
                        .add(new BigDecimal(p.get("price"))).stripTrailingZeros().toPlainString());
                o.addProperty("status", "2");
                return ok("續租成功", obj("order_id", o.get("order_id").getAsString()));
            }
            case "order/editmyorder": {
                JsonObject o = order("order_no", p.get("order_no"), me);
                if (o == null) return fail("訂單不存在");
                o.addProperty("status", "0");
                return ok("還車成功", null);
            }
            case "order/index": {
                JsonArray a = new JsonArray();
                for (int i = mOrders.size() - 1; i >= 0; i--) {
                    JsonObject o = mOrders.get(i);
                    if (!o.get("user").getAsString().equals(me)) continue;
                    JsonObject c = car(o.get("product_id").getAsString()).deepCopy();
                    c.add("status", o.get("status"));
                    JsonObject d = obj("order_id", o.get("order_id").getAsString(), "order_no", o.get("order_no").getAsString(),
                            "product_id", o.get("product_id").getAsString(), "start", o.get("start").getAsString() + " 00:00:00",
                            "end", o.get("end").getAsString() + " 00:00:00", "real_amount", o.get("real_amount").getAsString());
                    d.add("productInfo", c);
                    a.add(d);
                }
                if (a.size() == 0) {
                    JsonObject r = fail("暫無訂單");
                    r.addProperty("code", -1);
                    return r;
                }
                return ok("獲取成功", a);
            }
            case "user/payGoodsOrder": {
                //支付是计费服务: 替身只出示付款页, 订单始终未付款
                JsonObject o = order("order_id", p.get("order_id"), me);
                if (o == null) return fail("訂單不存在");
                String sn = o.get("order_no").getAsString();
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>訂單付款</h3><p>訂單編號：" + sn
                        + "</p><p>應付金額：" + o.get("real_amount").getAsString() + " 元</p><p>狀態：未付款</p></body></html>";
                return ok("獲取成功", obj("html", html, "order_id", o.get("order_id").getAsString(), "ordersn", sn));
            }
        }
        return null;
    }

    //校验验证码和两次密码
    private String checkCode(Map<String, String> p) {
        String code = mCodes.get(p.get("user_name"));
        if (code == null || !code.equals(p.get("code"))) return "驗證碼錯誤";
        if (empty(p.get("password1")) || !p.get("password1").equals(p.get("password2"))) return "兩次密碼不一致";
        return null;
    }

    //保存上传的文件, 返回路径
    private String store(Map<String, String> files, Map<String, String> parms, String key) throws IOException {
        if (key == null) return null;
        String fileName = parms.get(key), ext = ".jpg";
        if (fileName.lastIndexOf('.') > 0) ext = fileName.substring(fileName.lastIndexOf('.'));
        String url = "/uploads/" + (++mSeq) + ext;
        mUploads.put(url, Files.readAllBytes(Paths.get(files.get(key))));
        return url;
    }

    private JsonObject info(JsonObject user) {
        JsonObject d = user.deepCopy();
        int count = 0;
        for (JsonObject o : mOrders) {
            if (o.get("user").getAsString().equals(user.get("user_name").getAsString())) count++;
        }
        d.addProperty("order_count", count);
        d.addProperty("is_newspaper", count > 0 ? 1 : 0);
        return d;
    }

    private JsonObject car(String id) {
        for (JsonElement e : mCars) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject order(String key, String value, String user) {
        for (JsonObject o : mOrders) {
            if (o.get(key).getAsString().equals(value) && o.get("user").getAsString().equals(user)) return o;
        }
        return null;
    }

    private static String find(JsonArray list, String key, String value, String out) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject().get(out).getAsString();
        }
        return "";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("msg", msg);
        r.add("data", data == null ? new JsonObject() : data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 400);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    private static Response reply(Response.IStatus status, int code, String msg) {
        JsonObject r = fail(msg);
        r.addProperty("code", code);
        return newFixedLengthResponse(status, "application/json; charset=utf-8", r.toString());
    }
}
