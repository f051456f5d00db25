/*
 * Draws the screen edge to edge while keeping content clear of the system bars: onCreate enables
 * edge-to-edge, inflates the layout and hooks applyInsetPadding to the root view for each inset
 * dispatch.
 */
package com.eltato;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class SampleActivity extends AppCompatActivity {

    // Pads the root view so its content stays clear of the system bars
    private static final WindowInsetsCompat applyInsetPadding(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sample);
        // The root must be looked up after setContentView, since before that no view with this id
        // exists.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (view, windowInsets) -> applyInsetPadding(view, windowInsets));
    }
}
