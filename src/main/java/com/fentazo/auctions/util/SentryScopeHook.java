/*
 * A Sentry scope callback that casts the scope to Scope and passes it, with the application given
 * at construction, to BaseApplication.applySentryTags.
 */
package com.fentazo.auctions.util;

import io.sentry.IScope;
import io.sentry.Scope;
import io.sentry.ScopeCallback;

/**
 * Tags every crash report with the application's name.
 */
public final class SentryScopeHook implements ScopeCallback {

    private final BaseApplication application;

    public SentryScopeHook(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void run(IScope scope) {
        BaseApplication.applySentryTags(application, (Scope) scope);
    }
}
