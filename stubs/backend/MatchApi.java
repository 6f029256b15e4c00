// Stand-in server, outfits ("搭配"): lists, detail, likes, and the clerk's own outfits with their parts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.Fail;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.on;
import static backend.Store.*;

final class MatchApi {
    private static final int PAGE = 10;

    static void init() {
        on("matchcatelist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement name : arr("matchcates"))
                l.add(obj("category_id", String.valueOf(l.size()), "category_name", name.getAsString(), "category_img", IMG + "mc" + l.size() + ".png",
                        "category_icon", IMG + "mci" + l.size() + ".png", "category_status", 1));
            return ok(l);
        });
        on("matchbackground", r -> ok(arr("matchbackgrounds")));
        on("matchwords", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 1; i <= arr("matchwords").size(); i++) l.add(word(String.valueOf(i)));
            return ok(l);
        });
        on("matchgoodsplus", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : all("goods", "goods_match_cate", r.s("category_id"))) l.add(goods(g, null));
            return list(l, "暂无单品");
        });
        on("matchtime", r -> {
            long page = Math.max(1, r.n("page"));
            JsonObject u = r.userOrNull();
            List<JsonObject> all = sorted(), l = new ArrayList<>();
            for (int i = (int) ((page - 1) * PAGE); i < Math.min(all.size(), page * PAGE); i++) {
                JsonObject v = match(all.get(i), u);
                v.addProperty("page", String.valueOf(page));
                l.add(v);
            }
            return ok(l);
        });
        on("matchdesc", r -> {
            JsonObject m = matchOf(r), v = match(m, r.userOrNull());
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("goods")) {
                JsonObject mg = e.getAsJsonObject(), g = goodsOf(s(mg, "match_goods_goods_id"));
                goods.add(obj("goods_id", s(g, "goods_id"), "goods_newprice", s(g, "goods_nowprice"), "goods_img", s(g, "goods_img"),
                        "match_goods_x", s(mg, "match_goods_x"), "match_goods_y", s(mg, "match_goods_y"), "match_goods_label", s(mg, "match_goods_label")));
            }
            v.add("goods", json(goods));
            return ok(v);
        });
        on("matchmate", r -> {
            JsonObject m = matchOf(r), u = r.userOrNull();
            List<JsonObject> same = new ArrayList<>(), others = new ArrayList<>();
            for (JsonObject o : sorted()) {
                if (o == m) continue;
                Set<String> shared = goodsIds(o);
                shared.retainAll(goodsIds(m));
                (!shared.isEmpty() || s(o, "match_user_id").equals(s(m, "match_user_id")) ? same : others).add(match(o, u));
            }
            same.addAll(others);
            return ok(same.subList(0, Math.min(6, same.size())));
        });
        on("goodsmate", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject m : sorted()) ids.addAll(goodsIds(m));
            JsonObject u = r.userOrNull();
            List<JsonObject> l = new ArrayList<>();
            for (String id : ids) l.add(goods(goodsOf(id), u));
            return ok(l);
        });
        on("likematch", r -> {
            JsonArray likes = matchOf(r).getAsJsonArray("likes");
            JsonPrimitive me = new JsonPrimitive(s(r.user(), "user_id"));
            if ("1".equals(r.s("type")) && !likes.contains(me)) likes.add(me);
            if ("2".equals(r.s("type"))) likes.remove(me);
            return ok("");
        });
        on("mymatch", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : sorted()) if (s(m, "match_user_id").equals(s(r.clerk(), "user_id"))) l.add(match(m, r.user()));
            return ok(l);
        });
        on("addmatch", r -> {
            JsonObject u = r.clerk();
            JsonArray words = r.p.has("match_matchwords") ? r.p.getAsJsonArray("match_matchwords") : new JsonArray();
            if (r.s("match_img").isEmpty() && r.s("match_personimg").isEmpty()) throw new Fail("请上传搭配图片");
            if (words.size() > 6) throw new Fail("最多选择6个标签");
            for (JsonElement w : words) if (w.getAsInt() < 1 || w.getAsInt() > arr("matchwords").size()) throw new Fail("标签不存在");
            for (JsonElement g : r.p.has("goods") ? r.p.getAsJsonArray("goods") : new JsonArray()) goodsOf(s(g.getAsJsonObject(), "match_goods_goods_id"));
            String id = next();
            arr("matches").add(obj("match_id", id, "match_user_id", s(u, "user_id"), "match_desc", r.s("match_desc"), "match_addtime", now(),
                    "match_img", upload("match" + id + ".jpg", r.s("match_img")), "match_personimg", upload("match" + id + "p.jpg", r.s("match_personimg")),
                    "match_imgwidth", r.s("match_imgwidth"), "match_imgheight", r.s("match_imgheight"), "match_matchwords", words,
                    "match_matchwords_rand", r.p.has("match_matchwords_rand") ? r.p.get("match_matchwords_rand") : new JsonArray(),
                    "goods", r.p.has("goods") ? r.p.get("goods") : new JsonArray(), "likes", new JsonArray()));
            return ok("");
        });
        on("delmatch", r -> {
            JsonObject m = matchOf(r);
            if (!s(m, "match_user_id").equals(s(r.clerk(), "user_id"))) throw new Fail("只能删除自己的搭配");
            arr("matches").remove(m);
            return ok("");
        });
    }

    private static JsonObject matchOf(Backend.Req r) {
        JsonObject m = find("matches", "match_id", r.s("match_id"));
        if (m == null) throw new Fail("搭配不存在");
        return m;
    }

    private static Set<String> goodsIds(JsonObject m) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement g : m.getAsJsonArray("goods")) ids.add(s(g.getAsJsonObject(), "match_goods_goods_id"));
        return ids;
    }

    /** Newest first. */
    private static List<JsonObject> sorted() {
        List<JsonObject> l = newest("matches", null, null);
        l.sort((a, b) -> s(b, "match_addtime").compareTo(s(a, "match_addtime")));
        return l;
    }
}
