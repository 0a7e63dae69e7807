package com.dorberix.tapp.ui.news.money;

import android.support.v7.app.AppCompatActivity;

/*收到的绑定*/
public class BindingsReceivedActivity extends AppCompatActivity {
}
