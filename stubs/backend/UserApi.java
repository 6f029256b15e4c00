// Stand-in server, users: SMS codes, sign-in, profile, member, messages, gift, coupons, referrals, clerk's customers.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.Backend.Fail;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.on;
import static backend.Store.*;

final class UserApi {
    private static final Random RANDOM = new Random();

    static void init() {
        on("sms", UserApi::sms);
        on("setsms", UserApi::sms);
        on("login", r -> {
            String phone = r.s("phone");
            checkCode(r, phone);
            JsonObject u = find("users", "user_phone", phone);
            if (u == null) u = newUser("user_phone", phone, "user_name", "用户" + phone.substring(7), "user_loginType", "1", "gift", "2");
            u.addProperty("user_city", r.s("city"));
            return signedIn(u);
        });
        on("stlogin", r -> {
            JsonObject u = find("users", "user_account", r.s("user_account"));
            if (u == null || r.s("passwd").isEmpty() || !r.s("passwd").equals(s(u, "user_passwd"))) throw new Fail("账号或密码错误");
            return signedIn(u);
        });
        on("wclogin", r -> {
            if (r.s("openid").isEmpty()) throw new Fail("微信授权失败");
            JsonObject u = find("users", "user_openid", r.s("openid"));
            if (u == null) u = newUser("user_openid", r.s("openid"), "user_unionid", r.s("unionid"), "user_name", r.s("nickname"),
                    "user_head", r.s("headimgurl"), "user_sex", r.s("sex"), "user_loginType", "3", "gift", "3");
            return signedIn(u);
        });
        on("setphone", r -> {
            JsonObject u = r.user();
            String phone = r.s("phone");
            checkCode(r, phone);
            JsonObject other = find("users", "user_phone", phone);
            if (other != null && other != u) throw new Fail("该手机号已绑定其他账号");
            put(u, "user_phone", phone, "user_loginType", "2");
            if ("3".equals(s(u, "gift"))) u.addProperty("gift", "2");
            return ok(user(u));
        });
        on("resetpasswd", r -> {
            JsonObject u = r.user();
            if (!r.s("passwd").equals(s(u, "user_passwd"))) throw new Fail("原密码错误");
            if (r.s("newpasswd").isEmpty() || !r.s("newpasswd").equals(r.s("newpasswds"))) throw new Fail("两次输入的新密码不一致");
            u.addProperty("user_passwd", r.s("newpasswd"));
            return ok(user(u));
        });
        on("updname", r -> {
            JsonObject u = r.user();
            if (r.s("user_name").isEmpty()) throw new Fail("昵称不能为空");
            u.addProperty("user_name", r.s("user_name"));
            return ok(user(u));
        });
        on("findowner", r -> {
            JsonObject u = r.user(), owner = find("users", "user_num", r.s("user_num"));
            if (!s(u, "user_come").isEmpty()) throw new Fail("已绑定推荐人");
            if (owner == null || owner == u) throw new Fail("推荐人不存在");
            put(u, "user_come", s(owner, "user_num"), "user_first", "2");
            return ok(user(u));
        });
        on("memberpage", r -> {
            JsonObject u = r.user(), lv = level(u);
            return ok(obj("vip_level", s(lv, "vip_level"), "vip_name", s(lv, "vip_name"), "vip_max", s(lv, "vip_max"), "user_member", s(u, "user_member"),
                    "user_score", s(u, "user_score"), "member_few", String.valueOf(Math.max(0, n(lv, "vip_max") - n(u, "user_member")))));
        });
        on("levelremind", r -> {
            JsonObject lv = level(r.user());
            return ok(obj("vip_level", s(lv, "vip_level"), "vip_name", s(lv, "vip_name")));
        });
        on("scorePage", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject who : "2".equals(r.s("type")) ? all("users", "user_come", s(u, "user_num")) : java.util.Collections.singletonList(u))
                for (JsonObject sc : newest("scores", "scoretime_user_id", s(who, "user_id")))
                    l.add(sc.deepCopy());
            for (JsonObject sc : l) {
                JsonObject who = find("users", "user_id", s(sc, "scoretime_user_id"));
                put(sc, "user_num", s(who, "user_num"), "user_name", s(who, "user_name"));
            }
            return ok(l);
        });
        messages();
        coupons();
        on("customerlist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : all("users", "user_come", s(r.clerk(), "user_num"))) l.add(user(c));
            return list(l, "暂无顾客");
        });
        on("customerorderlist", r -> {
            JsonObject c = find("users", "user_id", r.s("user_id"));
            if (c == null || !s(c, "user_come").equals(s(r.clerk(), "user_num"))) throw new Fail("顾客不存在");
            return list(orders(newest("orders", "order_user_id", s(c, "user_id"))), "暂无订单");
        });
    }

    private static void messages() {
        on("messageremind", r -> {
            JsonObject u = r.userOrNull();
            boolean unread = false;
            if (u != null) for (JsonObject m : all("messages", "message_user_id", s(u, "user_id"))) unread |= "1".equals(s(m, "message_read"));
            return ok(obj("type", unread ? "1" : "0"));
        });
        on("messagelist", r -> ok(newest("messages", "message_user_id", s(r.user(), "user_id"))));
        on("messageread", r -> {
            mine("messages", "message_id", r.s("message_id"), "message_user_id", r.user(), "消息不存在").addProperty("message_read", "2");
            return ok("");
        });
        on("messagereadall", r -> {
            for (JsonObject m : all("messages", "message_user_id", s(r.user(), "user_id"))) m.addProperty("message_read", "2");
            return ok("");
        });
        on("messagedelete", r -> {
            arr("messages").remove(mine("messages", "message_id", r.s("message_id"), "message_user_id", r.user(), "消息不存在"));
            return ok("");
        });
        on("messagedeleteall", r -> {
            for (JsonObject m : all("messages", "message_user_id", s(r.user(), "user_id"))) arr("messages").remove(m);
            return ok("");
        });
    }

    private static void coupons() {
        on("lookgift", r -> {
            r.user();
            List<JsonObject> l = new ArrayList<>();
            for (com.google.gson.JsonElement id : map("gift").getAsJsonArray("coupons")) l.add(coupon(id.getAsString(), null));
            return ok(obj("money", s(map("gift"), "money"), "coupon", l));
        });
        on("usegift", r -> {
            JsonObject u = r.user();
            if ("1".equals(s(u, "gift"))) throw new Fail("新人礼包已领取");
            if ("3".equals(s(u, "gift"))) throw new Fail("请先绑定手机号");
            for (com.google.gson.JsonElement id : map("gift").getAsJsonArray("coupons")) grant(u, id.getAsString());
            u.addProperty("gift", "1");
            message(u, 1, "优惠券到账", "新人礼包的优惠券已放入您的账户", "");
            return ok("");
        });
        on("mycoupon", r -> {
            List<JsonObject> l = new ArrayList<>();
            String type = r.s("type");
            for (JsonObject uc : newest("usercoupons", "user_id", s(r.user(), "user_id"))) {
                JsonObject c = coupon(s(uc, "coupon_id"), uc);
                boolean used = "2".equals(s(uc, "status")), old = "1".equals(s(c, "old"));
                if ("1".equals(type) ? used : "2".equals(type) ? old && !used : !old && !used) l.add(c);
            }
            return ok(l);
        });
        on("usecoupon", r -> ok(usable(r.user(), r.n("price"))));
        on("recivecoupon", r -> {
            JsonObject u = r.user(), c = coupon(db.get("referral_coupon").getAsString(), null);
            long people = all("users", "user_come", s(u, "user_num")).size(), claimed = n(u, "referral_claimed");
            return ok(obj("money", String.valueOf(claimed * n(c, "coupon_subtract")), "sum", String.valueOf(people - claimed), "person", String.valueOf(people), "coupon", c));
        });
        on("getcoupon", r -> {
            JsonObject u = r.user();
            String id = db.get("referral_coupon").getAsString();
            long claimed = n(u, "referral_claimed");
            if (!id.equals(r.s("coupon_id"))) throw new Fail("优惠券不存在");
            if (all("users", "user_come", s(u, "user_num")).size() <= claimed) throw new Fail("暂无可领取的奖励");
            grant(u, id);
            u.addProperty("referral_claimed", String.valueOf(claimed + 1));
            message(u, 2, "推荐奖励到账", "推荐好友的奖励已放入您的账户", "");
            return ok("");
        });
        on("couponperson", r -> {
            JsonObject u = r.user();
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject c : all("users", "user_come", s(u, "user_num"))) people.add(user(c));
            long money = n(u, "referral_claimed") * n(find("coupons", "coupon_id", db.get("referral_coupon").getAsString()), "coupon_subtract");
            return ok(obj("money", String.valueOf(money), "person", String.valueOf(people.size()), "user", people));
        });
    }

    private static JsonObject sms(Backend.Req r) {
        String phone = r.s("phone"), code = String.format("%06d", RANDOM.nextInt(1000000)), sid = UUID.randomUUID().toString().replace("-", "");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        map("sms").addProperty(phone, code);
        map("sent").addProperty(phone, code);
        map("sessions").addProperty(sid, phone);
        r.setCookie = "PHPSESSID=" + sid + "; path=/";
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
        return ok("");
    }

    /** The code must be the one sent to this phone, and the session (when the cookie comes) must be that phone's. */
    private static void checkCode(Backend.Req r, String phone) {
        String sid = r.cookie == null ? "" : r.cookie.replaceAll(".*PHPSESSID=([^;]*).*", "$1");
        if (map("sessions").has(sid) && !phone.equals(map("sessions").get(sid).getAsString())
                || r.s("code").isEmpty() || !r.s("code").equals(s(map("sms"), phone))) throw new Fail("验证码错误");
        map("sms").remove(phone);
    }

    private static JsonObject newUser(Object... kv) {
        String id = next();
        JsonObject u = obj("user_id", id, "user_num", String.valueOf(100000 + Integer.parseInt(id)), "user_head", IMG + "head.png", "user_auth", "1",
                "user_first", "1", "user_come", "", "user_member", "0", "user_score", "0", "user_status", "1", "user_addtime", now());
        put(u, kv);
        arr("users").add(u);
        message(u, 1, "新人礼包", "欢迎加入，新人礼包等你领取", "");
        return u;
    }

    /** The sign-in answer; user_first is "1" only on the first sign-in. */
    private static JsonObject signedIn(JsonObject u) {
        JsonObject answer = ok(user(u));
        put(u, "user_first", "2", "user_lastTime", now());
        return answer;
    }
}
