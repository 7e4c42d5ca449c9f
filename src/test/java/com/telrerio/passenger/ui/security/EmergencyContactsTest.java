/*
 * Covers emergency contacts: the list reached from the security center, a contact added from the
 * phone book, then edited and deleted, the cap of five contacts, and when the confirm button is
 * enabled. PhoneBook answers the contacts query with one fixed row. It is registered under the
 * contacts authority just before the picker's result comes back, so the add screen's lookup reads
 * that row. Adds for the cap and validation tests start from the lead screen, which opens the add
 * screen with no extras.
 */
package com.telrerio.passenger.ui.security;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N23: emergency contacts added from the phone book, changed and deleted; the 5-contact limit; the confirm-button rule. */
public class EmergencyContactsTest extends AppTest {

    /** The phone book: one contact with a formatted number. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same single row, whatever the URI or selection. MatrixCursor.addRow
         * needs as many values as the projection has columns, so the screen must ask for exactly
         * two, the number before the name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"+86 139-0000-0999", "张 三"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * One contact goes through its whole cycle: picked from the phone book and saved as shared,
     * renamed, then deleted, with the list reloaded on resume after each change.
     */
    @Test
    public void addFromThePhoneBookThenChangeThenDelete() throws Exception {
        loggedIn("13900000911");
        SecurityCenterActivity center = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        center.findViewById(R.id.tvSecurityCenterSetting).performClick();
        ActivityController<ContactPersonActivity> listScreen =
                Robolectric.buildActivity(ContactPersonActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        ContactPersonActivity list = listScreen.get();
        settle();
        LinearLayout rows = list.findViewById(R.id.llContactPersonList);
        // A new user's list starts empty.
        assertEquals(0, rows.getChildCount());

        list.findViewById(R.id.clContactPersonAdd).performClick();
        AddContactPersonActivity add = Robolectric.buildActivity(AddContactPersonActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.tvAddContactPersonAddressBook).performClick();
        // The provider is registered only after the picker intent is started, and before the
        // result is delivered and the screen queries it.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneBook.class).create(info);
        // The result is delivered as if the user picked a contact: a Phone data URI with id 1.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
        // "张 三" is shown without its space, and "+86 139-0000-0999" loses its country code and
        // dashes, leaving the 11 digits 13900000999.
        assertEquals("张三", text(add, R.id.etAddContactPersonName));
        assertEquals("13900000999", text(add, R.id.tvAddContactPersonPhone));
        SwitchButton share = add.findViewById(R.id.sbAddContactPerson);
        // A new contact starts unshared; it is switched on so the edit screen can show the saved
        // flag.
        assertFalse("a new contact is not shared", share.isChecked());
        share.setChecked(true);
        settle();
        add.findViewById(R.id.btnAddContactPerson).performClick();
        settle();
        assertTrue(add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list reloads it from the server, and the saved contact appears
        // as one row.
        listScreen.pause().resume();
        settle();
        assertEquals(1, rows.getChildCount());
        assertEquals("张三", ((TextView) rows.getChildAt(0).findViewById(R.id.tvCusEmergencyName)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.llCusEmergencyLayout).performClick();
        AddContactPersonActivity edit = Robolectric.buildActivity(AddContactPersonActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("13900000999", text(edit, R.id.tvAddContactPersonPhone));
        // The edit screen opened from the row shows the phone and the shared flag as they were
        // saved.
        assertTrue("saved as shared", ((SwitchButton) edit.findViewById(R.id.sbAddContactPerson)).isChecked());
        ((EditText) edit.findViewById(R.id.etAddContactPersonName)).setText("李四");
        settle();
        edit.findViewById(R.id.btnAddContactPerson).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        listScreen.pause().resume();
        settle();
        assertEquals(1, rows.getChildCount());
        assertEquals("李四", ((TextView) rows.getChildAt(0).findViewById(R.id.tvCusEmergencyName)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.tvCusEmergencyDel).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The row goes after the delete with no resume, so the delete updates the list in place.
        assertEquals(0, rows.getChildCount());
    }

    /**
     * Five contacts fill the list and hide the add row. A sixth add is refused, and deleting one
     * brings the add row back.
     */
    @Test
    public void fiveContactsHideTheAddRowAndASixthIsRefused() throws Exception {
        loggedIn("13900000912");
        for (int i = 1; i <= 5; i++) {
            // The numbers run from 13900000981 to 13900000985, each 11 digits; a finishing screen
            // means each add was accepted.
            assertTrue(addFromLeadScreen("联系人" + i, "1390000098" + i).isFinishing());
        }
        ContactPersonActivity list = Robolectric.buildActivity(ContactPersonActivity.class).setup().get();
        settle();
        assertEquals(5, ((LinearLayout) list.findViewById(R.id.llContactPersonList)).getChildCount());
        assertEquals(android.view.View.GONE, list.findViewById(R.id.clContactPersonAdd).getVisibility());

        // The add screen stays open because the sixth contact is refused.
        assertFalse(addFromLeadScreen("联系人6", "13900000986").isFinishing());
        LinearLayout rows = list.findViewById(R.id.llContactPersonList);
        // Deleting one brings the list to 4 and shows the add row again, without a resume.
        rows.getChildAt(0).findViewById(R.id.tvCusEmergencyDel).performClick();
        settle();
        assertEquals(4, rows.getChildCount());
        assertEquals("the add row is back", android.view.View.VISIBLE, list.findViewById(R.id.clContactPersonAdd).getVisibility());
    }

    @Test
    public void confirmNeedsANameAndAnElevenDigitPhone() throws Exception {
        loggedIn("13900000913");
        AddContactPersonActivity add = openAddFromLeadScreen();
        EditText name = add.findViewById(R.id.etAddContactPersonName);
        EditText phone = add.findViewById(R.id.tvAddContactPersonPhone);
        android.view.View confirm = add.findViewById(R.id.btnAddContactPerson);
        assertFalse(confirm.isEnabled());
        phone.setText("13900000913");
        assertFalse("no name yet", confirm.isEnabled());
        name.setText("王五");
        assertTrue(confirm.isEnabled());
        // "1390000091" has 10 digits and "139000009134" has 12; both disable confirm even with a
        // name present.
        phone.setText("1390000091");
        assertFalse("10 digits", confirm.isEnabled());
        phone.setText("139000009134");
        assertFalse("12 digits", confirm.isEnabled());
        phone.setText("13900000913");
        name.setText("");
        assertFalse("name cleared", confirm.isEnabled());
    }

    /** Ordering's lead screen → "add" → the add screen, which it starts with no extras. */
    private AddContactPersonActivity openAddFromLeadScreen() {
        // The lead screen's commit starts the add screen with no extras, so it opens empty for a
        // new contact.
        LeadEmergencyActivity lead = Robolectric.buildActivity(LeadEmergencyActivity.class).setup().get();
        lead.findViewById(R.id.btnLeadEmergencyCommit).performClick();
        return Robolectric.buildActivity(AddContactPersonActivity.class, shadowOf(lead).getNextStartedActivity()).setup().get();
    }

    /**
     * The add screen is returned so the caller can tell acceptance from refusal with isFinishing.
     */
    private AddContactPersonActivity addFromLeadScreen(String name, String phone) throws Exception {
        AddContactPersonActivity add = openAddFromLeadScreen();
        ((EditText) add.findViewById(R.id.etAddContactPersonName)).setText(name);
        ((EditText) add.findViewById(R.id.tvAddContactPersonPhone)).setText(phone);
        settle();
        add.findViewById(R.id.btnAddContactPerson).performClick();
        settle();
        return add;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
