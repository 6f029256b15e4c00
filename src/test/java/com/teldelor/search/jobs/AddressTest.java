/*
 * Robolectric tests of the address book screen and the address form, run signed in. One test seeds
 * an address through the API, then uses the screens to add a second one, make it the default, edit
 * its region and name, delete the seeded one, and choose an address as the screen's result. The
 * other test walks through the form's checks one missing or wrong field at a time. The helpers
 * find the region picker's NumberPicker wheels in the latest dialog, turn them, and fill the
 * form's three text fields.
 */
package com.teldelor.search.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.teldelor.search.R;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.ui.activity.AddAddressActivity;
import com.teldelor.search.ui.activity.AddressManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: addresses (AddressManagerActivity, as checkout starts it for a result, and AddAddressActivity). */
public class AddressTest extends BuyBase {

    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * A depth-first walk collects every NumberPicker under root in child order, which pick takes
     * as the first, second and third wheel.
     */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), found);
        return found;
    }

    /** Opens the region picker, turns its wheels (as a fling settles on a value) to these rows and confirms. */
    private static List<Integer> pick(AddAddressActivity form, int... rows) {
        form.findViewById(R.id.address_city).performClick();
        List<NumberPicker> wheels = wheels(dialogView(), new ArrayList<>());
        List<Integer> before = new ArrayList<>();
        // The wheels' values are recorded before turning them, so a test can check which rows the
        // picker opened on.
        for (int i = 0; i < 3; i++) before.add(wheels.get(i).getValue());
        for (int i = 0; i < 3; i++) {
            // Calls NumberPicker's private setValueInternal with notify set to true, so the
            // value-change listeners fire as they would after a real fling. The public setValue
            // does not notify.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, rows[i]), ClassParameter.from(boolean.class, true));
        }
        withText(dialogView(), "确定").performClick();
        return before;
    }

    private static void type(AddAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.add_address_name_et)).setText(name);
        ((EditText) form.findViewById(R.id.add_address_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.address_detail)).setText(detail);
    }

    private static boolean isDefault(RecyclerView rv, int row) {
        // row waits until the list has that position and lays the list out before its checkbox is
        // read.
        return ((CheckBox) row(rv, row).findViewById(R.id.item_address_default)).isChecked();
    }

    @Test
    public void addWithTheRegionPickerEditSetDefaultDeleteAndChoose() {
        // An address is seeded through the API before the screen opens, and its id is kept so it
        // can be compared with the final choice.
        String home = address("小陈", "1", "11", "111");
        AddressManagerActivity book = start(AddressManagerActivity.class);
        RecyclerView rv = book.findViewById(R.id.address_manager_rv);
        // Row 0 holds the add button rather than an address, so a count of 2 means one address,
        // and 3 after the form means two addresses.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).findViewById(R.id.add_address).performClick();
        AddAddressActivity form = next(AddAddressActivity.class);
        settle();
        type(form, "老陈", "13800000002", "西湖路2号");
        pick(form, 1, 0, 1);
        assertEquals("浙江省杭州市上城区", text(form.findViewById(R.id.add_address_tv)));
        form.findViewById(R.id.add_address_ok).performClick();
        waitUntil(form::isFinishing);
        // The form finishing does not bring the book back to the front here, so resume calls
        // onResume, after which the list is expected to show the new row.
        resume(book);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("老陈", text(row(rv, 2).findViewById(R.id.item_address_name)));
        assertEquals("浙江省杭州市上城区西湖路2号", text(row(rv, 2).findViewById(R.id.item_address_desc)));
        // The seeded address stays the default, and the newly added one does not become the
        // default.
        assertTrue(isDefault(rv, 1));
        assertFalse(isDefault(rv, 2));

        row(rv, 2).findViewById(R.id.item_address_default).performClick();
        // Ticking row 2 moves the default mark away from row 1, so only one row stays checked.
        waitUntil(() -> !isDefault(rv, 1) && isDefault(rv, 2));

        row(rv, 2).findViewById(R.id.item_address_edit).performClick();
        AddAddressActivity edit = next(AddAddressActivity.class);
        settle();
        assertEquals("老陈", text(edit.findViewById(R.id.add_address_name_et)));
        // pick returns the wheels as they were before turning, so [1, 0, 1] shows that the edit
        // form opened on the rows chosen by the first pick.
        assertEquals("[1, 0, 1]", pick(edit, 2, 0, 0).toString()); // the picker opens on the saved region
        ((EditText) edit.findViewById(R.id.add_address_name_et)).setText("陈先生");
        edit.findViewById(R.id.add_address_ok).performClick();
        waitUntil(edit::isFinishing);
        resume(book);
        waitUntil(() -> "陈先生".equals(text(row(rv, 2).findViewById(R.id.item_address_name))));
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区西湖路2号", text(row(rv, 2).findViewById(R.id.item_address_desc)));

        row(rv, 1).findViewById(R.id.item_address_del).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The list now has 2 items, the add row and one address, and the backend agrees that one
        // address is left.
        assertEquals(1, call(addressApi().getAddressList()).getAsJsonArray("data").size());

        // Tapping a row finishes the book with that address as the result, which is how checkout
        // receives its choice.
        row(rv, 1).performClick();
        waitUntil(book::isFinishing);
        AddressBean chosen = (AddressBean) shadowOf(book).getResultIntent().getSerializableExtra("address");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals("陈先生", chosen.getAddress_name());
        assertEquals("2000", chosen.getArea_postage());
        // The returned address is the edited one, not the seeded one.
        assertFalse(home.equals(chosen.getAddress_id()));
    }

    @Test
    public void formAsksForEachMissingPartAndTheBackendForAPhoneNumber() {
        AddAddressActivity form = start(AddAddressActivity.class);
        settle();
        View ok = form.findViewById(R.id.add_address_ok);
        // Each step gives the three fields and the toast it expects, and each step clears the
        // problem of the step before it. The form therefore checks in this order: name, then phone
        // (a ten-digit number is refused), then detail, then region.
        String[][] steps = {{"", "", "", "请输入收货人姓名"}, {"老陈", "1380000000", "", "请输入正确手机号"},
                {"老陈", "13800000002", "", "请输入详细地址"}, {"老陈", "13800000002", "西湖路2号", "请选择收货地址"}};
        for (String[] step : steps) {
            type(form, step[0], step[1], step[2]);
            ok.performClick();
            assertEquals(step[3], toast());
        }
        pick(form, 0, 1, 1);
        assertEquals("广东省深圳市福田区", text(form.findViewById(R.id.add_address_tv)));
        // This phone number passes the form's own checks but is refused by the backend, which
        // answers with a different toast, and the form stays open.
        type(form, "老陈", "23800000002", "西湖路2号");
        ok.performClick();
        waitUntil(() -> "请输入正确的手机号".equals(toast()));
        assertFalse(form.isFinishing());
    }
}
