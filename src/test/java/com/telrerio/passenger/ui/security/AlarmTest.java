/*
 * Opens the in-service alarm screen from intent extras and checks that it shows the plate, the car
 * and the driver. A tap on commit must report the order number to the server and then start a
 * dialer intent for 110.
 */
package com.telrerio.passenger.ui.security;

import android.content.Intent;
import android.widget.TextView;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** N24: the one-tap alarm in service sends the order number to the platform, then dials 110. */
public class AlarmTest extends AppTest {

    @Test
    public void alarmInServiceReportsTheOrderThenDials110() throws Exception {
        loggedIn("13900000921");
        Intent intent = new Intent().putExtra("orderNumber", "T90000921").putExtra("orderDetail1", "鲁B12345")
                .putExtra("orderDetail2", "白色").putExtra("orderDetail3", "大众").putExtra("orderDetail4", "朗逸")
                .putExtra("orderDetail5", "王师傅").putExtra("orderLocation", "青岛市市南区香港中路");
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class,
                intent).setup().get();
        // The plate, then color, brand and model joined with no spaces, then the driver, separated
        // by single spaces; the location extra does not appear here.
        assertEquals("鲁B12345 白色大众朗逸 王师傅", ((TextView) alarm.findViewById(R.id.tvAlarmOrderDetail)).getText().toString());

        alarm.findViewById(R.id.btnAlarmCommit).performClick();
        settle();
        // After settle() the server holds exactly one alarm for this phone, the order number.
        assertEquals(Collections.singletonList("T90000921"), server.alarmsOf("13900000921"));
        Intent dial = shadowOf(alarm).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer with "tel:110"; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
    }
}
