/*
 * Holds the tenant's settings, as the response object, in one final field set by the constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.TenantResponse;

/**
 * Posted with the tenant's settings.
 */
public class TenantResponseEvent {
    public final TenantResponse tenantResponse;

    public TenantResponseEvent(TenantResponse tenantResponse) {
        this.tenantResponse = tenantResponse;
    }
}
