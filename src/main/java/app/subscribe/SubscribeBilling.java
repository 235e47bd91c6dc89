/*
 * A Checks subtype holding one BillingDetail, set once in the constructor.
 */
package app.subscribe;

import com.ts.lib.billing.BillingDetail;

public final class SubscribeBilling extends Checks {

    public final BillingDetail billingDetail;

    public SubscribeBilling(BillingDetail billingDetail) {
        this.billingDetail = billingDetail;
    }
}
