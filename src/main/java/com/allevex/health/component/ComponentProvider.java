/*
 * Exposes an ApiService to holders of the component through one getter.
 */
package com.allevex.health.component;

import com.allevex.health.api.ApiService;

public interface ComponentProvider {
    ApiService getApiService();
}
