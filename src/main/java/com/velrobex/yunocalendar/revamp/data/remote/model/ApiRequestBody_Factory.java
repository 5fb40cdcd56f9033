/*
 * Dependency-injection provider for ApiRequestBody. get() asks the injected provider for a
 * RequiredRequestBody and passes it to the ApiRequestBody constructor, while create() and
 * newInstance() are the static entry points for wiring code.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import di.Provider;

public final class ApiRequestBody_Factory implements Provider<ApiRequestBody> {
  private final Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBodyProvider;

  public ApiRequestBody_Factory(
      Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBodyProvider) {
    this.requiredRequestBodyProvider = requiredRequestBodyProvider;
  }

  @Override
  public ApiRequestBody get() {
    // A new ApiRequestBody is built on every call; whether the RequiredRequestBody inside it is
    // shared depends on the injected provider.
    return newInstance(requiredRequestBodyProvider.get());
  }

  public static ApiRequestBody_Factory create(
      Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBodyProvider) {
    return new ApiRequestBody_Factory(requiredRequestBodyProvider);
  }

  public static ApiRequestBody newInstance(
      ApiRequestBody.RequiredRequestBody requiredRequestBody) {
    return new ApiRequestBody(requiredRequestBody);
  }
}
