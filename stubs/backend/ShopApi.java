// Stand-in server, shop: goods detail, gifts, collections, cart, orders and their statuses, comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static backend.Backend.Fail;
import static backend.Backend.env;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.on;
import static backend.Store.*;

final class ShopApi {
    static void init() {
        on("goodsdesc", r -> {
            JsonObject g = goodsOf(r.s("goods_id")), u = r.userOrNull();
            String id = s(g, "goods_id");
            List<JsonObject> rotate = new ArrayList<>(), matches = new ArrayList<>(), gifts = new ArrayList<>();
            for (JsonElement pic : g.getAsJsonArray("pics"))
                rotate.add(obj("goods_img_id", rotate.size() + 1, "goods_img_goods_id", Integer.parseInt(id), "goods_img_content", pic, "goods_img_type", "2",
                        "goods_img_index", rotate.size(), "goods_img_addtime", s(g, "goods_addtime"), "goods_img_pre", 0, "goods_img_status", 1));
            for (JsonObject m : newest("matches", null, null)) {
                boolean has = false;
                for (JsonElement mg : m.getAsJsonArray("goods")) has |= s(mg.getAsJsonObject(), "match_goods_goods_id").equals(id);
                if (has) matches.add(match(m, u));
            }
            for (JsonObject p : gifts(n(g, "goods_nowprice"))) gifts.add(present(p));
            JsonObject d = obj("goods", goods(g, u), "rotate", rotate, "discuss", discuss(id, 2), "title", gifts, "match", matches);
            if (!gifts.isEmpty()) d.add("present_goods", gifts.get(0));
            return ok(d);
        });
        on("discusslist", r -> ok(discuss(s(goodsOf(r.s("goods_id")), "goods_id"), 0)));
        on("goodssizeplus", r -> {
            JsonObject g = goodsOf(r.s("goods_id"));
            return ok(obj("goods", goods(g, r.userOrNull()), "size", g.get("sizes")));
        });
        on("sharedesc", r -> {
            JsonObject v = goods(goodsOf(r.s("goods_id")), r.userOrNull());
            v.addProperty("share_url", "http://share.example/h5/goods.html?" + s(v, "goods_id"));
            return ok(v);
        });
        on("present", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : gifts(r.n("price"))) l.add(present(g));
            return l.isEmpty() ? env(0, "暂无赠品", null) : ok(l);
        });
        collects();
        cart();
        orders();
    }

    private static void collects() {
        on("collect", r -> {
            JsonObject u = r.user(), g = goodsOf(r.s("goods_id")), c = owned("collects", "goods_id", s(g, "goods_id"), "user_id", u);
            if ("1".equals(r.s("collect_type")) && c == null) arr("collects").add(obj("user_id", s(u, "user_id"), "goods_id", s(g, "goods_id"), "collect_addtime", now()));
            if ("2".equals(r.s("collect_type")) && c != null) arr("collects").remove(c);
            return ok(goods(g, u));
        });
        on("delcollect", r -> {
            arr("collects").remove(owned("collects", "goods_id", r.s("goods_id"), "user_id", r.user()));
            return ok("");
        });
        on("collectlist", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest("collects", "user_id", s(u, "user_id"))) l.add(goods(goodsOf(s(c, "goods_id")), u));
            return list(l, "暂无收藏");
        });
    }

    private static void cart() {
        on("addcart", r -> {
            if (!s(size(r.s("size_id"))[0], "goods_id").equals(r.s("goods_id"))) throw new Fail("请选择尺码");
            addCart(r.user(), r.s("size_id"), r.n("num"));
            return ok("");
        });
        on("cartlist", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest("carts", "cart_user_id", s(u, "user_id"))) {
                JsonObject[] gs = size(s(c, "cart_size_id"));
                JsonObject v = c.deepCopy();
                put(v, "size_name", s(gs[1], "size_name"), "goods", goods(gs[0], u));
                l.add(v);
            }
            return list(l, "购物车是空的");
        });
        on("carticon", r -> {
            JsonObject u = r.userOrNull();
            long num = 0;
            if (u != null) for (JsonObject c : all("carts", "cart_user_id", s(u, "user_id"))) num += n(c, "cart_goods_num");
            return ok(obj("cart_num", String.valueOf(num)));
        });
        on("updcart", r -> {
            JsonObject c = mine("carts", "cart_id", r.s("cart_id"), "cart_user_id", r.user(), "购物车商品不存在");
            String sizeId = r.s("size_id").isEmpty() ? s(c, "cart_size_id") : r.s("size_id");
            JsonObject[] gs = size(sizeId);
            long num = r.s("num").isEmpty() ? n(c, "cart_goods_num") : r.n("num");
            if (!s(gs[0], "goods_id").equals(s(c, "cart_goods_id"))) throw new Fail("请选择尺码");
            if (num < 1) throw new Fail("数量错误");
            if (num > n(gs[1], "size_number")) throw new Fail("库存不足");
            put(c, "cart_size_id", sizeId, "cart_goods_num", String.valueOf(num), "cart_updtime", now());
            return ok("");
        });
        on("delcart", r -> {
            arr("carts").remove(mine("carts", "cart_id", r.s("cart_id"), "cart_user_id", r.user(), "购物车商品不存在"));
            return ok("");
        });
        on("balance", r -> {
            JsonObject u = r.user();
            List<JsonObject> carts = new ArrayList<>();
            List<Object[]> items = new ArrayList<>();
            for (JsonElement id : r.p.has("cart") ? r.p.getAsJsonArray("cart") : new JsonArray()) {
                JsonObject c = mine("carts", "cart_id", id.getAsString(), "cart_user_id", u, "购物车商品不存在");
                JsonObject[] gs = size(s(c, "cart_size_id"));
                carts.add(c);
                items.add(new Object[]{gs[0], gs[1], n(c, "cart_goods_num"), "2"});
            }
            if (items.isEmpty()) throw new Fail("请选择商品");
            JsonObject account = checkout(u, items, r.p.get("present"));
            for (JsonObject c : carts) arr("carts").remove(c);
            return ok(account);
        });
        on("buynow", r -> {
            JsonObject[] gs = size(r.s("size_id"));
            List<Object[]> items = new ArrayList<>();
            items.add(new Object[]{gs[0], gs[1], r.n("num"), "2"});
            return ok(checkout(r.user(), items, r.p.get("present")));
        });
        on("buyagain", r -> {
            JsonObject u = r.user();
            List<JsonObject> ids = new ArrayList<>();
            for (JsonElement e : r.p.getAsJsonArray("data")) {
                JsonObject line = e.getAsJsonObject();
                ids.add(obj("cart_id", s(addCart(u, s(line, "size_id"), Math.max(1, n(line, "num"))), "cart_id")));
            }
            return ok(ids);
        });
    }

    private static void orders() {
        on("order", r -> {
            JsonObject u = r.user(), o = myOrder(r, u), a = mine("addresses", "address_id", r.s("address_id"), "address_user_id", u, "请选择收货地址");
            if (!"0".equals(s(o, "order_status"))) throw new Fail("订单状态已变更");
            release(o);
            long sum = n(o, "order_allprice"), off = 0, postage = n(a, "area_postage");
            if (!r.s("user_coupon_id").isEmpty()) {
                JsonObject c = null;
                for (JsonObject x : usable(u, sum)) if (s(x, "user_coupon_id").equals(r.s("user_coupon_id"))) c = x;
                if (c == null) throw new Fail("优惠券不可用");
                find("usercoupons", "user_coupon_id", r.s("user_coupon_id")).addProperty("status", "2");
                off = n(c, "coupon_subtract");
            }
            StringBuilder body = new StringBuilder();
            for (JsonElement l : o.getAsJsonArray("goods")) body.append(s(goodsOf(s(l.getAsJsonObject(), "goods_id")), "goods_name")).append(' ');
            put(o, "order_address_id", s(a, "address_id"), "address", a.deepCopy(), "postage", String.valueOf(postage), "order_remark", r.s("order_remark"),
                    "order_paystyle", r.s("order_paystyle"), "order_user_coupon_id", r.s("user_coupon_id"), "order_money", String.valueOf(Math.max(0, sum + postage - off)),
                    "prepay_id", "wx" + System.currentTimeMillis() + s(o, "order_id"));
            return ok(obj("prepay_id", s(o, "prepay_id"), "order_ma", s(o, "order_ma"), "order_money", s(o, "order_money"), "title", "订单" + s(o, "order_ma"), "body", body.toString().trim()));
        });
        on("selectorder", r -> ok(order(myOrder(r, r.user()))));
        on("orderdesc", r -> ok(order(myOrder(r, r.user()))));
        on("orderdiscusslist", r -> ok(order(myOrder(r, r.user())).get("goods")));
        on("orderlist", r -> {
            String t = r.s("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : newest("orders", "order_user_id", s(r.user(), "user_id"))) {
                String st = s(o, "order_status");
                if (t.equals("1") ? st.equals("0") : t.equals("2") ? st.equals("1") || st.equals("2") : t.equals("3") ? "1".equals(s(o, "order_feedback"))
                        : !t.equals("4") || st.equals("3") || st.equals("4")) l.add(order(o));
            }
            return list(l, "暂无订单");
        });
        on("cancelorder", r -> {
            JsonObject o = myOrder(r, r.user());
            status(o, "该订单不能取消", "0");
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject(), z = size(s(line, "size_id"))[1];
                z.addProperty("size_number", String.valueOf(n(z, "size_number") + n(line, "goods_num")));
            }
            release(o);
            o.addProperty("order_status", "7");
            return ok("");
        });
        on("finishorder", r -> {
            JsonObject o = myOrder(r, r.user());
            status(o, "该订单不能确认收货", "2");
            put(o, "order_status", "5", "order_finishtime", now());
            return ok("");
        });
        on("saleorder", r -> {
            JsonObject o = myOrder(r, r.user());
            status(o, "该订单不能申请售后", "2", "5", "6");
            if ("1".equals(s(o, "order_feedback"))) throw new Fail("已申请售后");
            o.addProperty("order_feedback", "1");
            for (JsonElement l : o.getAsJsonArray("goods")) l.getAsJsonObject().addProperty("order_goods_feedback", "1");
            return ok("");
        });
        on("refund", r -> {
            JsonObject o = myOrder(r, r.user());
            if (r.s("order_back").isEmpty()) {
                status(o, "该订单不能申请退款", "1");
                put(o, "order_status", "3", "order_refundtime", now());
            } else {
                status(o, "该订单不在退款中", "3");
                put(o, "order_back", r.s("order_back"), "order_backcompany", r.s("order_backcompany"));
            }
            return ok("");
        });
        on("refunddesc", r -> {
            JsonObject o = myOrder(r, r.user()), v = map("refund_address").deepCopy();
            put(v, "order_back", s(o, "order_back"), "order_backcompany", s(o, "order_backcompany"));
            return ok(v);
        });
        on("express", r -> {
            JsonObject o = myOrder(r, r.user());
            if (s(o, "order_express").isEmpty()) return env(3, "暂无物流信息", null);
            List<JsonObject> traces = new ArrayList<>();
            String[][] steps = {{"order_paytime", "商家已接单，正在备货"}, {"order_shiptime", "顺丰速运已揽收"}, {"order_finishtime", "已签收，感谢使用顺丰速运"}};
            for (String[] st : steps) if (!s(o, st[0]).isEmpty()) traces.add(obj("AcceptTime", s(o, st[0]), "AcceptStation", st[1]));
            return ok(obj("LogisticCode", s(o, "order_express"), "ShipperCode", "SF", "State", s(o, "order_finishtime").isEmpty() ? "2" : "3",
                    "OrderCode", s(o, "order_ma"), "EBusinessID", "", "Success", true, "Traces", traces));
        });
        on("adddiscuss", r -> {
            JsonObject u = r.user(), o = myOrder(r, u), line = null;
            status(o, "该订单不能评价", "5", "6");
            for (JsonElement e : o.getAsJsonArray("goods"))
                if (s(e.getAsJsonObject(), "goods_id").equals(r.s("goods_id")) && "2".equals(s(e.getAsJsonObject(), "ispresent"))) line = e.getAsJsonObject();
            if (line == null || !"1".equals(s(line, "goods_isdiscuss"))) throw new Fail("该商品不能评价");
            String text;
            try {
                text = new String(Base64.getMimeDecoder().decode(r.s("opinionContent")), StandardCharsets.UTF_8).trim();
            } catch (IllegalArgumentException e) {
                text = r.s("opinionContent");
            }
            if (text.isEmpty()) throw new Fail("请输入评论内容");
            int id = Integer.parseInt(next());
            List<JsonObject> imgs = new ArrayList<>();
            for (JsonElement img : r.p.has("opinionImg") ? r.p.getAsJsonArray("opinionImg") : new JsonArray())
                imgs.add(obj("discuss_img_id", imgs.size() + 1, "discuss_img_url", upload("discuss" + id + "_" + (imgs.size() + 1) + ".jpg", img.getAsString()), "discuss_img_discuss_id", id));
            arr("discuss").add(obj("discuss_id", id, "discuss_user_id", Integer.parseInt(s(u, "user_id")), "discuss_goods_id", Integer.parseInt(r.s("goods_id")),
                    "discuss_content", text, "discuss_status", 1, "discuss_addtime", now(), "discuss_img", imgs));
            line.addProperty("goods_isdiscuss", "2");
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("goods")) all &= "2".equals(s(e.getAsJsonObject(), "goods_isdiscuss"));
            if (all) o.addProperty("order_status", "6");
            return ok("");
        });
    }

    /** WeChat's pay notification: unpaid becomes paid (1), with growth points and a message. */
    static boolean markPaid(String id) {
        for (JsonObject o : all("orders", null, null)) {
            if (!(id.equals(s(o, "order_id")) || id.equals(s(o, "order_ma")) || id.equals(s(o, "prepay_id"))) || !"0".equals(s(o, "order_status"))) continue;
            JsonObject u = find("users", "user_id", s(o, "order_user_id"));
            String before = s(level(u), "vip_level");
            long points = n(o, "order_money") / 100;
            put(o, "order_status", "1", "order_paytime", now());
            put(u, "user_member", String.valueOf(n(u, "user_member") + points), "user_score", String.valueOf(n(u, "user_score") + points));
            arr("scores").add(obj("scoretime_id", next(), "scoretime_user_id", s(u, "user_id"), "scoretime_score", String.valueOf(points), "scoretime_order_ma", s(o, "order_ma"),
                    "scoretime_type", "1", "scoretime_status", "1", "scoretime_addtime", now()));
            message(u, 3, "订单支付成功", "订单" + s(o, "order_ma") + "已支付，我们会尽快发货", s(o, "order_id"));
            if (!before.equals(s(level(u), "vip_level"))) message(u, 4, "会员升级", "恭喜您成为" + s(level(u), "vip_name"), "");
            return true;
        }
        return false;
    }

    /** The warehouse ships a paid order (1 becomes 2) under a tracking number. */
    static boolean ship(String id) {
        JsonObject o = find("orders", "order_id", id);
        if (o == null || !"1".equals(s(o, "order_status"))) return false;
        put(o, "order_status", "2", "order_shiptime", now(), "order_express", "SF" + (1000000000L + Long.parseLong(id)));
        message(find("users", "user_id", s(o, "order_user_id")), 3, "订单已发货", "订单" + s(o, "order_ma") + "已发货", id);
        return true;
    }

    private static JsonObject myOrder(Backend.Req r, JsonObject u) {
        return mine("orders", "order_id", r.s("order_id"), "order_user_id", u, "订单不存在");
    }

    private static void status(JsonObject o, String err, String... allowed) {
        if (!java.util.Arrays.asList(allowed).contains(s(o, "order_status"))) throw new Fail(err);
    }

    /** Gives the order's coupon back to its owner. */
    private static void release(JsonObject o) {
        JsonObject uc = find("usercoupons", "user_coupon_id", s(o, "order_user_coupon_id"));
        if (uc != null) uc.addProperty("status", "1");
        o.addProperty("order_user_coupon_id", "");
    }

    private static JsonObject addCart(JsonObject u, String sizeId, long num) {
        JsonObject[] gs = size(sizeId);
        JsonObject c = owned("carts", "cart_size_id", sizeId, "cart_user_id", u);
        long total = num + n(c, "cart_goods_num");
        if (num < 1) throw new Fail("数量错误");
        if (total > n(gs[1], "size_number")) throw new Fail("库存不足");
        if (c == null) {
            c = obj("cart_id", next(), "cart_user_id", s(u, "user_id"), "cart_goods_id", s(gs[0], "goods_id"), "cart_size_id", sizeId, "cart_addtime", now(), "cart_status", "1");
            arr("carts").add(c);
        }
        put(c, "cart_goods_num", String.valueOf(total), "cart_updtime", now());
        return c;
    }

    /** Makes an unpaid order of items {goods, size, num, ispresent} plus the chosen gifts; answers the AccountBean. */
    private static JsonObject checkout(JsonObject u, List<Object[]> items, JsonElement present) {
        long sum = 0, count = 0;
        for (Object[] it : items) {
            sum += n((JsonObject) it[0], "goods_nowprice") * (Long) it[2];
            count += (Long) it[2];
        }
        List<JsonObject> allowed = gifts(sum);
        for (JsonElement e : present != null && present.isJsonArray() ? present.getAsJsonArray() : new JsonArray()) {
            JsonObject[] gs = size(e.getAsString());
            if (!allowed.contains(gs[0])) throw new Fail("所选赠品不可用");
            items.add(new Object[]{gs[0], gs[1], 1L, "1"});
        }
        for (Object[] it : items) {
            if ((Long) it[2] < 1) throw new Fail("数量错误");
            if ((Long) it[2] > n((JsonObject) it[1], "size_number")) throw new Fail("库存不足");
        }
        JsonArray lines = new JsonArray();
        for (Object[] it : items) {
            JsonObject g = (JsonObject) it[0], z = (JsonObject) it[1];
            z.addProperty("size_number", String.valueOf(n(z, "size_number") - (Long) it[2]));
            lines.add(obj("goods_id", s(g, "goods_id"), "size_id", s(z, "size_id"), "size_name", s(z, "size_name"), "goods_num", String.valueOf(it[2]),
                    "goods_nowprice", "1".equals(it[3]) ? "0" : s(g, "goods_nowprice"), "ispresent", it[3], "goods_isdiscuss", it[3].equals("2") ? "1" : "2", "order_goods_feedback", "2"));
        }
        JsonObject a = null;
        for (JsonObject x : all("addresses", "address_user_id", s(u, "user_id"))) if ("1".equals(s(x, "address_use"))) a = x.deepCopy();
        String id = next(), postage = a == null ? "0" : s(a, "area_postage");
        JsonObject o = obj("order_id", id, "order_ma", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "order_user_id", s(u, "user_id"),
                "order_addtime", now(), "order_status", "0", "buy_num", String.valueOf(count), "buy_sum", String.valueOf(sum), "order_allprice", String.valueOf(sum),
                "postage", postage, "order_money", String.valueOf(sum + Long.parseLong(postage)), "order_address_id", s(a, "address_id"), "address", a,
                "order_paystyle", "1", "order_remark", "", "order_user_coupon_id", "", "order_feedback", "2", "goods", lines);
        arr("orders").add(o);
        return obj("order_id", id, "order_ma", s(o, "order_ma"), "buy_num", String.valueOf(count), "buy_sum", String.valueOf(sum), "postage", postage,
                "goods", order(o).get("goods"), "address", a, "coupon", String.valueOf(usable(u, sum).size()));
    }

    /** Gift goods that an amount of price cents earns. */
    private static List<JsonObject> gifts(long price) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : all("presents", null, null))
            if (n(p, "price") <= price) for (JsonElement id : p.getAsJsonArray("goods")) l.add(goodsOf(id.getAsString()));
        return l;
    }

    /** A gift as PresentBean reads it: sizes carry size_num. */
    private static JsonObject present(JsonObject g) {
        JsonObject v = goods(g, null);
        JsonArray sizes = new JsonArray();
        for (JsonElement z : g.getAsJsonArray("sizes")) {
            JsonObject o = z.getAsJsonObject().deepCopy();
            o.addProperty("size_num", s(o, "size_number"));
            sizes.add(o);
        }
        v.add("size", sizes);
        return v;
    }

    /** Comments of a goods, newest first (at most max when max > 0), with their writer. */
    private static List<JsonObject> discuss(String goodsId, int max) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : newest("discuss", "discuss_goods_id", goodsId)) {
            JsonObject v = d.deepCopy(), w = find("users", "user_id", s(d, "discuss_user_id"));
            v.add("user", obj("user_name", s(w, "user_name"), "user_head", s(w, "user_head")));
            if (max == 0 || l.size() < max) l.add(v);
        }
        return l;
    }
}
