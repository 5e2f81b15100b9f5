// Stand-in for Tingyun APM's NBSAppAgent: setting up the agent records nothing and sends nothing.
package com.networkbench.agent.impl;

import android.content.Context;

public final class NBSAppAgent {
    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        return this;
    }

    public void start(Context context) {
    }
}
