/*
 * A banner that asks for the notification permission. setGuideType stores the message type, then
 * hides the banner below Android 13 or when NotifyPermissionHelper reports the permission granted,
 * and otherwise calls showGuideMessage. That method returns early if the timestamp it reads from
 * Prefs falls on the current day; otherwise it sets the type's text and shows the view. The later
 * button hides the banner and writes the current time to Prefs, while the grant and open buttons
 * both ask for the permission.
 */
package com.manage.file.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evlenia.NotifyPermissionHelper;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.StringDecoder;
import evlenia.DateUtils;

public class PageNotifyPermissionGuideView extends FrameLayout implements View.OnClickListener {

    public static final String KEY_LAST_GUIDE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TextView messageText;

    public PageNotifyPermissionGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.page_notify_permission_guide, this);
        initViews();
    }

    public int guideType;
    public static final int GUIDE_TYPE_1 = 1;

    public void setGuideType(int type) {
        this.guideType = type;
        // The runtime notification permission exists only from API 33, so older releases never
        // show the banner.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            setVisibility(View.GONE);
            return;
        }
        if (NotifyPermissionHelper.getInstance().isGranted()) {
            setVisibility(View.GONE);
        } else {
            showGuideMessage();
        }
    }


    public static final int GUIDE_TYPE_2 = 2;
    public static final int GUIDE_TYPE_3 = 3;
    public static final int GUIDE_TYPE_4 = 4;
    public static final int GUIDE_TYPE_5 = 5;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.guide_later) {
            setVisibility(GONE);//下次提示
            Prefs.putValue(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }

        if (id == R.id.guide_grant || id == R.id.guide_open) {
            NotifyPermissionHelper.getInstance().requestPermission(getContext());
        }
    }

    public void showGuideMessage() {
        // The cast needs the stored value to be a Long. The default 0L is the epoch, which is
        // never today, so the banner can show on first use.
        Long lastTime = (Long) Prefs.getValue(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // Returning here does not change visibility, so the view keeps whatever state it had,
        // which is the layout default on a first call.
        if (DateUtils.isSameDay(lastTime, System.currentTimeMillis())) return;//同一天不弹出
        String messageRes = "";
        if (guideType == GUIDE_TYPE_1) {
            messageRes = getContext().getString(R.string.notify_guide_type_one);
        } else if (guideType == GUIDE_TYPE_2) {
            messageRes = getContext().getString(R.string.notify_guide_type_two);
        } else if (guideType == GUIDE_TYPE_3) {
            messageRes = getContext().getString(R.string.notify_guide_type_three);
        } else if (guideType == GUIDE_TYPE_5) {
            messageRes = getContext().getString(R.string.notify_guide_type_five);
        } else {
            // GUIDE_TYPE_4 has no branch of its own, so type 4, like any unknown value such as 0,
            // ends up here and shows the type-two text.
            messageRes = getContext().getString(R.string.notify_guide_type_two);
        }
        messageText.setText(messageRes);
        setVisibility(VISIBLE);
    }


    public final void initViews() {
        messageText = findViewById(R.id.guide_message);
        findViewById(R.id.guide_later).setOnClickListener(this);
        findViewById(R.id.guide_grant).setOnClickListener(this);
        findViewById(R.id.guide_open).setOnClickListener(this);

    }


}
