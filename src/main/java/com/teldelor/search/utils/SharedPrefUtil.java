/*
 * Keeps small app state in private SharedPreferences: generic helpers store any object as Gson
 * JSON under a caller's file and key, and fixed helpers keep the session cookie and the shop cart
 * count as plain strings. The generic helpers reach preferences through MyApp's context, the fixed
 * ones through the context passed in, and every write uses apply.
 */
package com.teldelor.search.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.search.MyApp;
import com.teldelor.search.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/** 对象以 Gson JSON 存入 SharedPreferences，文件名与键由调用方给出。 */
public class SharedPrefUtil {

    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void save(String file, String key, Object value) {
        sp(MyApp.getContext(), file).edit().putString(key, gson.toJson(value)).apply();
    }

    public static <T> T getObject(String file, String key, Class<T> clazz) {
        // A missing key reads as null, which Gson turns into a null object; JSON that does not fit
        // clazz throws instead.
        return gson.fromJson(sp(MyApp.getContext(), file).getString(key, null), clazz);
    }

    public static void clear(String file, String key) {
        sp(MyApp.getContext(), file).edit().remove(key).apply();
    }

    public static boolean isLogin() {
        // Logged in means a UserBean is stored under file user, key userBean; clear("user",
        // "userBean") makes this false.
        return getObject("user", "userBean", UserBean.class) != null;
    }

    public static List<String> getDataList(String file, String key) {
        // The TypeToken carries the element type, so Gson builds an ArrayList of String.
        List<String> list = gson.fromJson(sp(MyApp.getContext(), file).getString(key, null), new TypeToken<ArrayList<String>>() {}.getType());
        // A missing key gives an empty, modifiable list that callers can add to and store back
        // with setDataList.
        return list == null ? new ArrayList<>() : list;
    }

    public static void setDataList(String file, String key, List<String> list) {
        save(file, key, list);
    }

    public static String getSession(Context context) {
        // An unset session reads as "".
        return sp(context, "session").getString("cookie", "");
    }

    public static void setSession(String cookie, Context context) {
        sp(context, "session").edit().putString("cookie", cookie).apply();
    }

    public static String getShopCartNum(Context context) {
        // The default "0" is the value for which BaseFragment's showShopCartNum hides the badge.
        return sp(context, "shop_cart").getString("num", "0");
    }

    public static void setShopCartNum(String num, Context context) {
        sp(context, "shop_cart").edit().putString("num", num).apply();
    }
}
