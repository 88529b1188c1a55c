/*
 * Base activity that installs a view binding as its content, then sets the title on an optional
 * shared toolbar and wires its back action. It then calls the subclass hooks in a fixed order:
 * initViews, getData, initListener.
 */
package com.base.frame.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.base.frame.R;

public abstract class XBaseActivity<T extends ViewBinding> extends AppCompatActivity {
    protected T binding;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        //公共标题栏
        toolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar skip the title and back handling; the navigation icon
        // finishes the activity.
        if (toolbar != null) {
            TextView titleView = toolbar.findViewById(R.id.titleView);
            if (titleView != null) {
                titleView.setText(getTitle());
            }
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        initViews();
        getData();
        initListener();
    }

    /**
     * Called from onCreate before setContentView, so it must inflate and return a new binding.
     */
    protected abstract T getViewBinding();

    protected abstract void initViews();

    protected abstract void getData();

    protected abstract void initListener();
}
