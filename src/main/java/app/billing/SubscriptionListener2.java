package app.billing;

import service.BaseService;

/**
 * Declares no members beyond those of BaseService.
 */
public interface SubscriptionListener2 extends BaseService {
}
