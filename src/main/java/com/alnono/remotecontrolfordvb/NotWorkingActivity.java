/*
 * Shows a static layout, and pressing back calls finishAffinity, which closes this screen together
 * with the activities beneath it in its task.
 */
package com.alnono.remotecontrolfordvb;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NotWorkingActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_wroking);


    }


    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
