/*
 * Dependency-injection provider that builds a new ApiHeader on each get() call from whatever token
 * the injected string provider returns at that moment, so a changed token is picked up by later
 * calls.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import di.Provider;

public final class ApiHeader_Factory implements Provider<ApiHeader> {
  private final Provider<String> apiTokenProvider;

  public ApiHeader_Factory(Provider<String> apiTokenProvider) {
    this.apiTokenProvider = apiTokenProvider;
  }

  @Override
  public ApiHeader get() {
    return newInstance(apiTokenProvider.get());
  }

  public static ApiHeader_Factory create(Provider<String> apiTokenProvider) {
    return new ApiHeader_Factory(apiTokenProvider);
  }

  public static ApiHeader newInstance(String apiToken) {
    return new ApiHeader(apiToken);
  }
}
