// Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart v3.1.0): only the members this
// app calls; a chart part that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
