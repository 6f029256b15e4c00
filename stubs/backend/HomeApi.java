// Stand-in server, home and catalogue: version, banners, hot lists, search, filters, shows, pictures, addresses.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import static backend.Backend.Fail;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.on;
import static backend.Store.*;

final class HomeApi {
    static void init() {
        on("updversion", r -> ok(map("version")));
        on("rotate", r -> ok(arr("banners")));
        on("rotategoods", r -> {
            JsonObject b = find("banners", "rotate_id", r.s("rotate_id"));
            if (b == null) throw new Fail("活动不存在");
            return ok(goodsViews(b.getAsJsonArray("goods"), r.userOrNull()));
        });
        on("hotkeys", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement k : arr("hotkeys")) l.add(obj("hotkeys_name", k.getAsString()));
            return ok(l);
        });
        on("hot", r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> hots = new ArrayList<>();
            for (JsonObject h : all("hots", r.s("brand").isEmpty() ? null : "hot_brand", r.s("brand"))) {
                JsonObject v = h.deepCopy();
                v.add("goods", json(goodsViews(h.getAsJsonArray("goods"), u)));
                hots.add(v);
            }
            return ok(obj("brands", arr("brands"), "hots", hots));
        });
        on("search", r -> {
            String key = r.s("key").toLowerCase();
            if (key.isEmpty()) throw new Fail("请输入搜索内容");
            JsonObject u = r.userOrNull();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : all("goods", null, null)) {
                String text = s(g, "goods_name") + s(g, "goods_stylenum") + s(find("brands", "brand_id", s(g, "goods_brand_id")), "brand_name")
                        + s(find("categories", "category_id", s(g, "goods_category_id")), "category_name");
                if (text.toLowerCase().contains(key)) l.add(goods(g, u));
            }
            return ok(l);
        });
        on("kind", r -> ok(obj("category", arr("categories"), "brand", arr("brands"), "season", arr("seasons"), "shape", arr("shapes"))));
        on("screen", r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : all("goods", null, null)) {
                long price = n(g, "goods_nowprice");
                boolean keep = price >= r.n("min") && (r.s("max").isEmpty() || price <= r.n("max"));
                for (String f : new String[]{"category", "brand", "season", "shape"})
                    keep &= r.s(f + "_id").isEmpty() || r.s(f + "_id").equals(s(g, "goods_" + f + "_id"));
                if (keep) l.add(goods(g, u));
            }
            String sort = r.s("sort");
            if (sort.equals("1")) l.sort(Comparator.comparingLong(g -> n(g, "goods_nowprice")));
            if (sort.equals("2")) l.sort(Comparator.comparingLong(g -> -n(g, "goods_nowprice")));
            if (sort.equals("3")) l.sort(Comparator.comparing((JsonObject g) -> s(g, "goods_addtime")).reversed());
            return list(l, "暂无相关商品");
        });
        on("branddisplay", r -> {
            TreeMap<String, JsonArray> years = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject d : all("displays", null, null)) years.computeIfAbsent(s(d, "display_year"), y -> new JsonArray()).add(d);
            List<JsonObject> l = new ArrayList<>();
            years.forEach((y, ds) -> l.add(obj("year", y, "yearlist", ds)));
            return ok(l);
        });
        on("extraimg", r -> {
            String type = r.s("type");
            if (!map("extraimg").has(type)) throw new Fail("暂无图片");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement name : map("extraimg").getAsJsonArray(type))
                l.add(obj("extra_img_id", l.size() + 1, "extra_img_name", name.getAsString(), "extra_img_type", Integer.parseInt(type),
                        "extra_img_link", IMG + "extra" + type + "_" + (l.size() + 1) + ".png"));
            return ok(l);
        });
        on("logisticscompany", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement c : arr("companies")) l.add(obj("company_name", c.getAsString()));
            return list(l, "暂无物流公司");
        });
        on("pca", r -> ok(obj("pca", arr("pca"))));
        addresses();
    }

    private static void addresses() {
        on("addresslist", r -> ok(all("addresses", "address_user_id", s(r.user(), "user_id"))));
        on("addaddress", r -> {
            JsonObject u = r.user(), a = obj("address_id", next(), "address_user_id", s(u, "user_id"), "address_addtime", now(), "address_status", "1",
                    "address_use", all("addresses", "address_user_id", s(u, "user_id")).isEmpty() ? "1" : "2");
            fill(a, r);
            arr("addresses").add(a);
            return ok(a);
        });
        on("updaddress", r -> ok(fill(address(r), r)));
        on("chooseaddress", r -> ok(address(r)));
        on("deladdress", r -> {
            JsonObject a = address(r);
            arr("addresses").remove(a);
            List<JsonObject> rest = all("addresses", "address_user_id", s(a, "address_user_id"));
            if ("1".equals(s(a, "address_use")) && !rest.isEmpty()) rest.get(0).addProperty("address_use", "1");
            return ok("");
        });
        on("defaultaddress", r -> {
            JsonObject a = address(r);
            for (JsonObject o : all("addresses", "address_user_id", s(a, "address_user_id"))) o.addProperty("address_use", o == a ? "1" : "2");
            return ok("");
        });
    }

    private static JsonObject address(Backend.Req r) {
        return mine("addresses", "address_id", r.s("address_id"), "address_user_id", r.user(), "地址不存在");
    }

    /** Writes the form into the address; the names and the postage come from the province/city/area list. */
    private static JsonObject fill(JsonObject a, Backend.Req r) {
        if (r.s("address_name").isEmpty() || r.s("address_desc").isEmpty()) throw new Fail("请填写完整的收货信息");
        if (!r.s("address_phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        JsonObject p = find("pca", "provinceid", r.s("provinceid")), c = null, ar = null;
        for (JsonElement e : p == null ? new JsonArray() : p.getAsJsonArray("city"))
            if (s(e.getAsJsonObject(), "cityid").equals(r.s("cityid"))) c = e.getAsJsonObject();
        for (JsonElement e : c == null ? new JsonArray() : c.getAsJsonArray("area"))
            if (s(e.getAsJsonObject(), "areaid").equals(r.s("areaid"))) ar = e.getAsJsonObject();
        if (ar == null) throw new Fail("请选择所在地区");
        put(a, "address_name", r.s("address_name"), "address_phone", r.s("address_phone"), "address_desc", r.s("address_desc"),
                "address_provinceid", r.s("provinceid"), "address_cityid", r.s("cityid"), "address_areaid", r.s("areaid"), "address_updtime", now(),
                "province", s(p, "province"), "city", s(c, "city"), "area", s(ar, "area"), "area_postage", s(p, "postage"));
        return a;
    }
}
