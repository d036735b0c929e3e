/*
 * Instruction screen built in code: a padded TextView holding Constants.LINK_HINT_CONTENT becomes
 * the whole content view.
 */
package com.welbero.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welbero.config.Constants;

/**
 * 设备使用教程: shows the device instructions.
 */
public class CourseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设备使用教程");
        TextView tvCourse = new TextView(this);
        // setPadding takes pixels, so this margin looks smaller on denser screens.
        tvCourse.setPadding(48, 48, 48, 48);
        tvCourse.setText(Constants.LINK_HINT_CONTENT);
        setContentView(tvCourse);
    }
}
