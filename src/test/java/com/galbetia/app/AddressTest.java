/*
 * Robolectric test of the address book, reached from the account screen. It checks that an empty
 * form is refused and that a refused contacts permission is requested again. It then adds an
 * address, edits it, adds another, moves the default, rebinds a recycled row and deletes one. fill
 * drives the form through its city picker and place search, and row reads list rows by position.
 */
package com.galbetia.app;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The address list screen; fill settles it after each save, so it must be set before fill is
     * first called.
     */
    private Activity list;

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /** Fills the open address form: name, phone, a city from the picker and a place from the place search. */
    private void fill(Activity form, String name, int city, String keyword) throws Exception {
        ((TextView) form.findViewById(R.id.nameText)).setText(name);
        ((TextView) form.findViewById(R.id.phoneNumText)).setText("13900139000");
        // The city picker is its own activity; the index picks a row of its list, and indexes 0, 1
        // and 2 give the cities asserted later.
        form.findViewById(R.id.cityLayout).performClick();
        Activity cities = AppHost.settle(form, 300);
        shadowOf((ListView) cities.findViewById(R.id.cityList)).performItemClick(city);
        AppHost.settle(form, 100);
        // Tapping the detail field opens a place search screen; typing the keyword fills its list,
        // and the first result is taken.
        form.findViewById(R.id.addrInfoEdit).performClick();
        Activity detail = AppHost.settle(form, 300);
        ((TextView) detail.findViewById(R.id.addrInfoEdit)).setText(keyword);
        AppHost.settle(detail, 300);
        shadowOf((ListView) detail.findViewById(R.id.listView)).performItemClick(0);
        AppHost.settle(detail, 100);
        // The ensure menu item returns the place to the form, and the save menu item submits it;
        // the form finishing marks a completed save.
        shadowOf(detail).clickMenuItem(R.id.ensure);
        AppHost.settle(form, 100);
        shadowOf(form).clickMenuItem(R.id.save);
        AppHost.waitFor(form, form::isFinishing);
        // Settles the list so it shows the saved address before the caller checks it.
        AppHost.settle(list, 300);
    }

    private View row(int index) {
        // The index counts the ListView's current children, which matches the adapter position
        // only while the list is not scrolled.
        return ((ListView) list.findViewById(R.id.addressList)).getChildAt(index);
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() throws Exception {
        Activity main = Steps.loggedIn();
        Steps.tab(main, 3);
        main.findViewById(R.id.btn_setting).performClick();
        Activity account = AppHost.settle(main, 300);
        account.findViewById(R.id.layout_address).performClick();
        list = AppHost.settle(account, 300);

        list.findViewById(R.id.newAddrBtn).performClick();
        Activity form = AppHost.settle(list, 300);
        // Saving the empty form shows a validation text and keeps the form open.
        shadowOf(form).clickMenuItem(R.id.save);
        AppHost.settle(form, 300);
        assertTrue(AppHost.visibleTexts(form).toString().contains("收货人不能为空"));
        // contacts refused once: a tap on the contact area tells why and asks again
        shadowOf(form.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // With the permission denied and the rationale enabled, the tap must request the contacts
        // permission again instead of closing the form.
        form.findViewById(R.id.connectorLayout).performClick();
        AppHost.settle(form, 100);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, shadowOf(form).getLastRequestedPermission().requestedPermissions);
        assertFalse(form.isFinishing());
        // The default button is pressed before filling, so the first address is listed with the
        // default label.
        form.findViewById(R.id.defaultBtn).performClick();
        fill(form, "李雷", 0, "天安");
        // Exact texts in layout order: the title, the single row's fields and actions, then the
        // add button.
        assertEquals("[收货地址, 李雷, 13900139000, 北京市天安门广场, 默认地址, 编辑, 删除, 新增收货地址]", AppHost.visibleTexts(list).toString());

        row(0).findViewById(R.id.editText).performClick();
        // Editing reuses fill on the form opened from the row, replacing its name, city and place.
        fill(AppHost.settle(list, 300), "韩梅梅", 1, "人民");
        list.findViewById(R.id.newAddrBtn).performClick();
        fill(AppHost.settle(list, 300), "张三", 2, "广州塔");
        assertTrue(AppHost.visibleTexts(list).toString().contains("韩梅梅, 13900139000, 上海市人民广场"));
        assertTrue(AppHost.visibleTexts(list).toString().contains("张三, 13900139000, 广州市广州塔"));

        // The test does not assume where the new address is listed, so its row index comes from
        // which name appears first.
        int zhang = AppHost.visibleTexts(list).toString().indexOf("张三") < AppHost.visibleTexts(list).toString().indexOf("韩梅梅") ? 0 : 1;
        ((CheckBox) row(zhang).findViewById(R.id.defaultText)).setChecked(true);
        // Checking the box makes this address the default; after the reload its row comes first
        // and only its box is checked.
        AppHost.settle(list, 300);
        // The default address comes first.
        assertTrue(AppHost.visibleTexts(list).toString().indexOf("张三") < AppHost.visibleTexts(list).toString().indexOf("韩梅梅"));
        assertTrue(((CheckBox) row(0).findViewById(R.id.defaultText)).isChecked());
        assertFalse(((CheckBox) row(1).findViewById(R.id.defaultText)).isChecked());
        // the list hands the second row's view, scrolled away, to the first (default) address: the default stays
        ListView rows = (ListView) list.findViewById(R.id.addressList);
        // getView is called directly with row 1's view as the recycled view, and
        // notifyDataSetChanged then rebinds every row.
        rows.getAdapter().getView(0, row(1), rows);
        ((BaseAdapter) rows.getAdapter()).notifyDataSetChanged();
        AppHost.settle(list, 300);
        assertTrue(AppHost.visibleTexts(list).toString().indexOf("张三") < AppHost.visibleTexts(list).toString().indexOf("韩梅梅"));

        // Deletes the second row, the non-default address, leaving only the default one.
        row(1).findViewById(R.id.deleteText).performClick();
        AppHost.settle(list, 300);
        assertFalse(AppHost.visibleTexts(list).toString().contains("韩梅梅"));
        assertTrue(AppHost.visibleTexts(list).toString().contains("张三"));
    }
}
