package ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.di.InjectorComponent;
import butterknife.ButterKnife;

/**
 * Base of the app's screens: takes its fields from the graph, shows getLayoutResId and binds the
 * annotated views.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public AdManager navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InjectorComponent) getApplicationContext()).getInjector().injectActivity(this);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    public abstract int getLayoutResId();
}
