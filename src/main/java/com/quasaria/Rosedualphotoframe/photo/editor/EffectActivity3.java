package com.quasaria.Rosedualphotoframe.photo.editor;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class EffectActivity3 extends AppCompatActivity {
}
