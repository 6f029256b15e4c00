/*
 * Gives the app one random UUID that stays fixed until its data is cleared: the first construction
 * makes it and stores it under device_id, and later ones read it back, so every instance returns
 * the same value.
 */
package com.teldelor.search.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** 本机标识：首次生成随机 UUID 并保存，之后不变。 */
public class DeviceUuidFactory {

    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        // apply writes in the background, while this instance uses the new value at once.
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        uuid = UUID.fromString(id);
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
