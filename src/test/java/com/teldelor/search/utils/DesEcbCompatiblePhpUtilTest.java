package com.teldelor.search.utils;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class DesEcbCompatiblePhpUtilTest {

    @Test
    public void decryptGivesBackTheTextOnlyWithTheSameKey() {
        String[] texts = {"{\"phone\":\"13800000000\",\"code\":\"1234\"}",
                "{\"city\":\"上海市\",\"nickname\":\"小明\",\"key\":\"连衣裙 新款\",\"address_desc\":\"南京路100号\"}"};
        for (String text : texts) {
            String enc = DesEcbCompatiblePhpUtil.encrypt(text, "CHANGEME");
            assertNotEquals(text, enc);
            assertEquals(text, DesEcbCompatiblePhpUtil.decrypt(enc, "CHANGEME"));
            // the server may send line-wrapped Base64 (DEFAULT)
            String wrapped = Base64.encodeToString(Base64.decode(enc, Base64.NO_WRAP), Base64.DEFAULT);
            assertEquals(text, DesEcbCompatiblePhpUtil.decrypt(wrapped, "CHANGEME"));
            assertNotEquals(text, DesEcbCompatiblePhpUtil.decrypt(enc, "OTHERKEY"));
        }
    }
}
