package com.alveren.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the app's screens. The screens use only what AppCompatActivity offers.
 */
public class BaseActivity extends AppCompatActivity {
}
