/*
 * Helpers for the meeting video screen: a visibility switch, footer text coloring from branding
 * settings, and conversion of a meeting's start time in seconds plus its duration into display
 * strings. startDate and endDate also store the start and expiration Date objects in
 * GlobalStaticData. Because endDate calls startDate, a single call to endDate sets both.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ColorHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoLayoutChangesHelper {


    public void setVisibility(View view, int visibility) {
        // 0 shows the view, any other value hides it
        switch (visibility) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The color change is posted to the activity's UI thread. footerType 0 uses the branding
     * footer color through getColorSelected and 1 through getColorForFooterButtons; without a
     * branding footer color they fall back to white and footer_content, and any other type changes
     * nothing.
     */
    public void setTextViewColor(Activity activity, Context context,TextView textView, int footerType) {
        Activity runnableActivity = activity;
        Runnable runnable =  () -> {
            switch (footerType) {
                case 0:
                    if (GlobalStaticData.brandingModel != null && GlobalStaticData.brandingModel.getColorFooter()!=null && !GlobalStaticData.brandingModel.getColorFooter().isEmpty()) {
                        textView.setTextColor(ColorStateList.valueOf(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorFooter())));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
                    }
                    break;
                case 1:
                    if (GlobalStaticData.brandingModel != null && GlobalStaticData.brandingModel.getColorFooter()!=null && !GlobalStaticData.brandingModel.getColorFooter().isEmpty()) {
                        textView.setTextColor(ColorStateList.valueOf(ColorHelper.INSTANCE.getColorForFooterButtons(GlobalStaticData.brandingModel.getColorFooter())));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.footer_content));
                    }
                    break;
            }
        };
        runnableActivity.runOnUiThread(runnable);
    }

    /**
     * The start string is parsed back with the same default-locale format, so the end is only as
     * precise as that format prints the start. meetingDuration is in seconds (3600 adds one hour),
     * and the int cast wraps values past Integer.MAX_VALUE. If startDate returns xx, the parse
     * fails and null is returned.
     */
    public String endDate(long sDate , long meetingDuration)     {
        try {
            // Default date formatter
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

            // Parse the start date string
            // returned by the startDate() method
            Date date = simpleDateFormat.parse(startDate(sDate));

            // Calendar object
            Calendar calendar = Calendar.getInstance();

            // Setting the value of the date to calendar object
            calendar.setTime(date);

            // append the duration in the start date
            // to calculate the end time
            calendar.add(Calendar.SECOND, (int)meetingDuration);

            // Store it to global
            GlobalStaticData.expirationDate = calendar.getTime();

            // Return the string
            return simpleDateFormat.format(calendar.getTime());
        }
        catch (ParseException e) {
            GlobalStaticData.log("TAG","StringDate Error: "+e.getMessage());
            return null;
        }
    }

    /**
     * sDate is in seconds and is multiplied by 1000 for Date's milliseconds, so 90 becomes 90000.
     * The resulting Date is stored in GlobalStaticData.startDate before being formatted with the
     * default locale's pattern.
     */
    public String startDate( long sDate) {
        String date;
        try {
            // Setting the value to the date
            // from the timestamp in seconds
            date = new SimpleDateFormat().format(GlobalStaticData.startDate = new Date(sDate* 1000));

            // Return the string
            return date;
        }
        catch (Exception e) {
            GlobalStaticData.log("TAG","StringDate Error: "+e.getMessage());
            return "xx";
        }
    }
}
