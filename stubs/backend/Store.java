// Stand-in server state: the seed of data.json plus what the app changes, and the views the app's beans read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final String IMG = "http://api.example/img/";
    static JsonObject db;
    /** Pictures the app uploaded, by their name under IMG. */
    static final Map<String, byte[]> UPLOADS = new HashMap<>();

    static void reset() {
        UPLOADS.clear();
        try {
            String t = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
            db = new JsonParser().parse(t.replace("\"/img/", "\"" + IMG)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Keeps a picture as the app sends it (Base64 of its JPEG bytes) and answers the address that serves those bytes. */
    static String upload(String name, String base64) {
        UPLOADS.put(name, Base64.getDecoder().decode(base64));
        return IMG + name;
    }

    static JsonArray arr(String k) {
        if (!db.has(k)) db.add(k, new JsonArray());
        return db.getAsJsonArray(k);
    }

    static JsonObject map(String k) {
        if (!db.has(k)) db.add(k, new JsonObject());
        return db.getAsJsonObject(k);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows of table k whose field f equals v (all rows when f is null), newest last. */
    static List<JsonObject> all(String k, String f, String v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(k)) if (f == null || s(e.getAsJsonObject(), f).equals(v)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> newest(String k, String f, String v) {
        List<JsonObject> l = all(k, f, v);
        Collections.reverse(l);
        return l;
    }

    static JsonObject find(String k, String f, String v) {
        for (JsonObject o : all(k, f, v)) return o;
        return null;
    }

    /** The row of table k with field f = v that belongs to user u (field owner), or null. */
    static JsonObject owned(String k, String f, String v, String owner, JsonObject u) {
        for (JsonObject o : all(k, f, v)) if (s(o, owner).equals(s(u, "user_id"))) return o;
        return null;
    }

    /** The same row, or a refusal. */
    static JsonObject mine(String k, String f, String v, String owner, JsonObject u, String err) {
        JsonObject o = owned(k, f, v, owner, u);
        if (o == null) throw new Backend.Fail(err);
        return o;
    }

    static String next() {
        int i = db.get("seq").getAsInt() + 1;
        db.addProperty("seq", i);
        return String.valueOf(i);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long millis(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        put(o, kv);
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (!(v instanceof Collection)) return new JsonPrimitive(v.toString());
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(json(x));
        return a;
    }

    static void put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
    }

    /** A GoodsBean as the app reads it, with the caller's collect state. */
    static JsonObject goods(JsonObject g, JsonObject u) {
        JsonObject o = g.deepCopy();
        String id = s(g, "goods_id");
        o.remove("sizes");
        o.remove("pics");
        int collects = 0;
        boolean mine = false;
        for (JsonObject c : all("collects", "goods_id", id)) {
            collects++;
            mine |= u != null && s(c, "user_id").equals(s(u, "user_id"));
        }
        put(o, "goods_newprice", s(g, "goods_nowprice"), "goods_collect_num", String.valueOf(collects), "collect_type", mine ? "1" : "2",
                "goods_brand_name", s(find("brands", "brand_id", s(g, "goods_brand_id")), "brand_name"),
                "goods_discussnum", String.valueOf(all("discuss", "discuss_goods_id", id).size()));
        return o;
    }

    static JsonObject goodsOf(String id) {
        JsonObject g = find("goods", "goods_id", id);
        if (g == null) throw new Backend.Fail("商品不存在");
        return g;
    }

    static List<JsonObject> goodsViews(Iterable<JsonElement> ids, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : ids) l.add(goods(goodsOf(id.getAsString()), u));
        return l;
    }

    /** {goods, size} for a size id; size ids are unique over all goods. */
    static JsonObject[] size(String sizeId) {
        for (JsonObject g : all("goods", null, null))
            for (JsonElement z : g.getAsJsonArray("sizes"))
                if (s(z.getAsJsonObject(), "size_id").equals(sizeId)) return new JsonObject[]{g, z.getAsJsonObject()};
        throw new Backend.Fail("请选择尺码");
    }

    /** The stored user as the app keeps it, with the level that its growth value reaches. */
    static JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("user_passwd");
        JsonObject lv = level(u);
        put(o, "vip_level", s(lv, "vip_level"), "vip_name", s(lv, "vip_name"));
        return o;
    }

    static JsonObject level(JsonObject u) {
        JsonObject last = null;
        for (JsonObject l : all("levels", null, null)) {
            last = l;
            if (n(u, "user_member") < n(l, "vip_max")) break;
        }
        return last;
    }

    static void message(JsonObject u, int type, String title, String text, String orderId) {
        arr("messages").add(obj("message_id", next(), "message_user_id", s(u, "user_id"), "message_type", type, "message_title", title,
                "message_text", text, "message_order_id", orderId, "message_read", "1", "message_addtime", now()));
    }

    /** A coupon template, or a user's coupon (with user_coupon_id, dates and state) when uc is given. */
    static JsonObject coupon(String couponId, JsonObject uc) {
        JsonObject o = find("coupons", "coupon_id", couponId).deepCopy();
        o.addProperty("days", s(o, "coupon_life"));
        if (uc != null) {
            long left = millis(s(uc, "stoptime")) - System.currentTimeMillis();
            put(o, "user_coupon_id", s(uc, "user_coupon_id"), "coupon_status", s(uc, "status"), "coupon_addtime", s(uc, "addtime"),
                    "coupon_starttime", s(uc, "addtime"), "coupon_stoptime", s(uc, "stoptime"), "date", s(uc, "stoptime").substring(0, 10),
                    "days", String.valueOf(Math.max(0, left / 86400000)), "old", left < 0 ? "1" : "2");
        }
        return o;
    }

    static void grant(JsonObject u, String couponId) {
        long life = n(find("coupons", "coupon_id", couponId), "coupon_life");
        arr("usercoupons").add(obj("user_coupon_id", next(), "user_id", s(u, "user_id"), "coupon_id", couponId, "status", "1",
                "addtime", now(), "stoptime", time(System.currentTimeMillis() + life * 86400000)));
    }

    /** Unused, unexpired coupons of u that an amount of price cents may use. */
    static List<JsonObject> usable(JsonObject u, long price) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject uc : newest("usercoupons", "user_id", s(u, "user_id"))) {
            JsonObject c = coupon(s(uc, "coupon_id"), uc);
            if ("1".equals(s(uc, "status")) && "2".equals(s(c, "old")) && n(c, "coupon_plus") <= price) l.add(c);
        }
        return l;
    }

    /** An order as OrderDetail / OrderListBean read it: its lines become GoodsBeans. */
    static JsonObject order(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonArray lines = new JsonArray();
        for (JsonElement l : o.getAsJsonArray("goods")) {
            JsonObject line = goods(goodsOf(s(l.getAsJsonObject(), "goods_id")), null);
            for (java.util.Map.Entry<String, JsonElement> e : l.getAsJsonObject().entrySet()) line.add(e.getKey(), e.getValue());
            lines.add(line);
        }
        v.add("goods", lines);
        JsonObject uc = find("usercoupons", "user_coupon_id", s(o, "order_user_coupon_id"));
        if (uc != null) v.add("coupon", coupon(s(uc, "coupon_id"), uc));
        return v;
    }

    static List<JsonObject> orders(Iterable<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) r.add(order(o));
        return r;
    }

    /** A match (outfit) as MatchListBean / MatchDetailBean read it, with the caller's like state. */
    static JsonObject match(JsonObject m, JsonObject u) {
        JsonObject v = m.deepCopy();
        JsonArray likes = m.getAsJsonArray("likes"), words = new JsonArray();
        JsonObject owner = find("users", "user_id", s(m, "match_user_id"));
        for (JsonElement w : m.getAsJsonArray("match_matchwords")) words.add(word(w.getAsString()));
        v.remove("likes");
        v.remove("goods");
        put(v, "islike", u != null && likes.contains(new JsonPrimitive(s(u, "user_id"))) ? "1" : "2", "match_likenum", String.valueOf(likes.size()),
                "user_name", s(owner, "user_name"), "user_head", s(owner, "user_head"), "match_matchwords", words);
        return v;
    }

    static JsonObject word(String id) {
        return obj("matchwords_id", id, "matchwords_name", arr("matchwords").get(Integer.parseInt(id) - 1).getAsString());
    }
}
